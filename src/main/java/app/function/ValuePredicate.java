package app.function;

/**
 * 渡された引数で真偽値となる結果を返すインターフェース。
 */
public interface ValuePredicate<T> {
    /**
     * 渡された引数を利用して条件判定を行います。
     *
     * @param data 検証データ
     * @return 判定結果
     */
    boolean test(T data);
}
