package app.core;

/**
 * Each presenter builds its own interactor and repository, so no two instances share them.
 */
public class KeyboardPresenter extends BasePresenter {
    public KeyboardPresenter() {
        super(new KeyboardInteractor(new KeyboardRepository()));
    }
}
