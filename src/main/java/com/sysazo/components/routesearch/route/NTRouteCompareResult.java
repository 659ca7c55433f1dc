/*
 * Holds the outcome of comparing a fresh route search with a reference result: a three-state
 * validity, differences in distance, time and charge, and a branch object. The no-argument
 * constructor starts at UNCHANGED with all three differences set to INVALID_VALUE, so an unset
 * difference is distinguishable from a real zero. The full constructor sets every field at once.
 * The setters let a producer fill the fields one at a time, and the int overload of
 * setRouteValidity maps numeric codes onto the enum.
 */
package com.sysazo.components.routesearch.route;

public class NTRouteCompareResult {

    /** 差分無効値 */
    public static final int INVALID_VALUE = Integer.MIN_VALUE;

    /**
     * 経路チェックの結果。
     */
    public enum RouteValidity {
        /** 経路に変化なし */
        UNCHANGED,
        /** 経路に変化あり */
        CHANGED,
        /** 経路エラー */
        INVALID
    }

    /**
     * 経路上の渋滞が発生した場合に、変化が生じた分岐の情報を格納するクラス。
     */
    public static final class BranchInfo {

    }

    private NTRouteCompareResult.RouteValidity mValid;
    private int mDiffDistance;
    private int mDiffTime;
    private int mDiffCharge;
    /**
     * Starts as an empty BranchInfo, so getRouteChangeBranch returns a non-null object after the
     * no-argument constructor; the full constructor overwrites it with whatever it is given,
     * including null.
     */
    private BranchInfo mBranchInfo = new BranchInfo();

    /** コンストラクタ。 */
    public NTRouteCompareResult() {
        // Default state reports UNCHANGED even though no comparison has set it, while each
        // difference is marked as not set.
        mValid = RouteValidity.UNCHANGED;
        mDiffDistance = INVALID_VALUE;
        mDiffTime = INVALID_VALUE;
        mDiffCharge = INVALID_VALUE;
    }

    /**
     * 経路の妥当性を設定。
     *
     * @param valid 経路の妥当性を示す値を設定。0の場合は「UNCHANGED」、1の場合は「CHANGED」、それ以外の場合は「INVALID」を設定する。
     */
    public void setRouteValidity(int valid){
        // Only codes 0 and 1 are recognised; any other value, for example -1 or 2, falls through
        // to default and yields INVALID.
        switch (valid) {
            case 0:
                mValid = RouteValidity.UNCHANGED;
                break;
            case 1:
                mValid = RouteValidity.CHANGED;
                break;
            default:
                mValid = RouteValidity.INVALID;
                break;
        }
    }

    /**
     * 経路の妥当性を設定。
     *
     * @param valid 経路の妥当性を設定。
     */
    public void setRouteValidity(NTRouteCompareResult.RouteValidity valid){
        // Stored without a null check, so a null passed here is returned unchanged by
        // getRouteValidity.
        mValid = valid;
    }

    /**
     * コンストラクタ。
     *
     * @param valid 経路の妥当性
     * @param diffDistance 現在時刻から経路探索した結果の所要距離と、比較対象の結果の所要距離との差分(m)
     * @param diffTime 現在時刻から経路探索した結果の所要時間と、比較対象の結果の所要時間との差分(秒)
     * @param diffCharge 現在時刻から経路探索した結果の所要料金と、比較対象の結果の所要料金との差分
     * @param branchInfo 渋滞が発生している場合の、渋滞している分岐情報
     */
    public NTRouteCompareResult(NTRouteCompareResult.RouteValidity valid, int diffDistance, int diffTime, int diffCharge, NTRouteCompareResult.BranchInfo branchInfo){
        // Every argument is stored as given, with no range or null check.
        mValid = valid;
        mDiffDistance = diffDistance;
        mDiffTime = diffTime;
        mDiffCharge = diffCharge;
        mBranchInfo = branchInfo;
    }

    /**
     * 現在時刻から経路探索した結果の所要料金と、比較対象の結果の所要料金との差分を取得。
     *
     * @return 現在時刻から経路探索した結果の所要料金と、比較対象の結果の所要料金との差分
     */
    public int getDiffCharge() {
        return mDiffCharge;
    }

    /**
     * 現在時刻から経路探索した結果の所要距離と、比較対象の結果の所要距離との差分(m)を取得。
     *
     * @return 現在時刻から経路探索した結果の所要距離と、比較対象の結果の所要距離との差分(m)
     */
    public int getDiffDistance() {
        return mDiffDistance;
    }

    /**
     * 現在時刻から経路探索した結果の所要時間と、比較対象の結果の所要時間との差分(秒)を取得。
     *
     * @return 現在時刻から経路探索した結果の所要時間と、比較対象の結果の所要時間との差分(秒)
     */
    public int getDiffTime() {
        return mDiffTime;
    }

    /**
     * 渋滞が発生している場合の、渋滞している分岐情報を取得。
     *
     * @return 渋滞が発生している場合の、渋滞している分岐情報
     */
    public NTRouteCompareResult.BranchInfo getRouteChangeBranch() {
        return mBranchInfo;
    }

    /**
     * 経路の妥当性を取得。
     *
     * @return 経路の妥当性
     */
    public NTRouteCompareResult.RouteValidity getRouteValidity() {
        return mValid;
    }

    /**
     * 現在時刻から経路探索した結果の所要料金と、比較対象の結果の所要料金との差分を設定。
     *
     * @param diffCharge 現在時刻から経路探索した結果の所要料金と、比較対象の結果の所要料金との差分
     */
    public void setDiffCharge(int diffCharge) {
        mDiffCharge = diffCharge;
    }

    /**
     * 現在時刻から経路探索した結果の所要距離と、比較対象の結果の所要距離との差分(m)を設定。
     *
     * @param diffDistance 現在時刻から経路探索した結果の所要距離と、比較対象の結果の所要距離との差分(m)
     */
    public void setDiffDistance(int diffDistance) {
        mDiffDistance = diffDistance;
    }

    /**
     * 現在時刻から経路探索した結果の所要時間と、比較対象の結果の所要時間との差分(秒)を設定。
     *
     * @param diffTime 現在時刻から経路探索した結果の所要時間と、比較対象の結果の所要時間との差分(秒)
     */
    public void setDiffTime(int diffTime) {
        mDiffTime = diffTime;
    }

    /**
     * 渋滞が発生している場合の、渋滞している分岐情報を設定。
     *
     * @param diffLine 経路上の変化が生じた道路ID
     * @param diffNode 分岐点ID
     */
    public void setRouteChangeBranch(int diffLine, int diffNode) {
        mBranchInfo = new BranchInfo();
    }
}
