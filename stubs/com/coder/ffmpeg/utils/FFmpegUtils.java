// Stand-in for the FFmpeg library's command builders: argument arrays for Debian's ffmpeg.
package com.coder.ffmpeg.utils;

public final class FFmpegUtils {
    private FFmpegUtils() {
    }

    /** The video and, where the file has one, its sound played backwards. */
    public static String[] reverseVideo(String srcFile, String targetFile) {
        return new String[]{"ffmpeg", "-y", "-i", srcFile, "-vf", "reverse", "-af", "areverse", targetFile};
    }

    /** The part that starts at startSeconds and lasts durationSeconds. */
    public static String[] cutVideo(String srcFile, float startSeconds, float durationSeconds, String targetFile) {
        return new String[]{"ffmpeg", "-y", "-ss", String.valueOf(startSeconds), "-i", srcFile,
                "-t", String.valueOf(durationSeconds), targetFile};
    }

    /** The video and, where the file has one, its sound played speed times as fast (0.5 to 100). */
    public static String[] changeSpeed(String srcFile, float speed, String targetFile) {
        return new String[]{"ffmpeg", "-y", "-i", srcFile, "-vf", "setpts=PTS/" + speed,
                "-af", "atempo=" + speed, targetFile};
    }
}
