package app.function;

/**
 * 渡された引数から結果を返すインターフェース。
 */
public interface ValueMapper<T, R> {
    /**
     * 渡された引数を変換した結果を返します。
     *
     * @param param 処理対象データ
     * @return 処理結果データ
     */
    R apply(T param);
}
