package app.function;

/**
 * 単一の引数を受け取って処理するインターフェース。
 */
public interface ValueConsumer<T> {
    /**
     * 渡された引数を処理します。
     *
     * @param data 処理対象データ
     */
    void accept(T data);
}
