package unnamed;

/**
 * Holds the current screen state as LiveData and forwards each Success or Error as a one-off
 * event.
 */
public final class ViewStateHolder implements  ViewState {

    public final MutableLiveData<State> state = new MutableLiveData<>();
    public final SingleLiveEvent<State.Success> events = new SingleLiveEvent<>();

    public ViewStateHolder() {
        setState(ViewState.INITIAL_STATE);
    }

    /**
     * Only the first call before the main thread runs posts a runnable; later calls just replace
     * the pending value, so observers see only the latest one.
     */
    public final void setState(State newState) {
        // Hands the value over to the main thread unless a post is already pending
        this.state.postValue(newState);
        if (newState instanceof State.Success) {
            this.events.set((State.Success) newState);
        } else if (newState instanceof State.Error) {
            this.events.setException(((State.Error) newState).cause);
        }
    }
}
