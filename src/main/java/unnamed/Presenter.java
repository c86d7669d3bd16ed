/*
 * Lifecycle hooks a presenter implements to resume, pause and destroy its work.
 */
package unnamed;

public interface Presenter {
    void resume();

    void pause();

    void destroy();
}
