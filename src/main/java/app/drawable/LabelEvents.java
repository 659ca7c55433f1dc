package app.drawable;

public interface LabelEvents {

    void show();

    void dismiss();

    void close();

    void hide();

    void invalidate2();

    void release();

    void reset();

    /**
     * The four values are passed in the order lower, fade, top, upper.
     */
    void setPadding(int lower, int fade, int top, int upper);

    void update();
}
