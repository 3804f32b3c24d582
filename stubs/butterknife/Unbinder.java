// Stand-in for ButterKnife's Unbinder: what bind returns, to clear the bindings again.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = () -> { };
}
