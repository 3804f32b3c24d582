/*
 * Thrown out of the main loop, it stops CrashHandler restarting that loop.
 */
package com.elvelio.luping.crash;

final class LoopExitException extends RuntimeException {

    public LoopExitException(String message) {
        super(message);
    }
}
