package hooks;

public interface Listener {
    void onEvent();
}
