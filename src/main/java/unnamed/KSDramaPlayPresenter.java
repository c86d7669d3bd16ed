package unnamed;

/**
 * Presenter of the Kuaishou play fragment. The Kuaishou content page runs the player and reports to the fragment
 * itself, so the presenter keeps no state to resume, pause or release.
 */
public class KSDramaPlayPresenter implements Presenter {

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }
}
