/*
 * Callback contract that reports whether an ad load succeeded or failed.
 */
package app.ui2;

public interface AdLoadCallback {
    /**
     * 広告のロードを完了した際に呼び出される
     */
    public abstract void onAdLoaded();
    /**
     * 広告のロードに失敗した際に呼び出される
     */
    public abstract void onLoadFailed();
}
