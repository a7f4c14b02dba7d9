package unnamed;

/** Stands for appcompat's ShowableListMenu as PopupDragTouchListener uses it: a shown popup and its list. */
public interface PopupHost {
    boolean isShowing();

    void dismiss();

    PopupContent getContent();
}
