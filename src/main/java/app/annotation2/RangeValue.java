package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * double値を付与する注釈
 */

/** この注釈が有効なスコープ指定
 * FIELD : フィールド(定数・静的変数含む)
 * TYPE  : 任意のタイプ(型)
 * */
@Target({ElementType.FIELD, ElementType.TYPE})
/** 注釈がドキュメントに含むexport指定
 * */
@Documented
/** 注釈のコードに関係する性質指定
 * RUNTIME: 最も長くコード内に残り実時間中に探索に利用可能。
 * */
@Retention(RetentionPolicy.RUNTIME)
public @interface RangeValue
{
    /**
     * 値
     */
    public abstract double value();
}
