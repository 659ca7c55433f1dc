package navigation.events;

import app.phrase.PhraseEntry;

import org.jetbrains.annotations.NotNull;

/**
 * Every callback receives a non-null phrase. Only section exit takes the narrower
 * PhraseEntry.MediaFile type, so an exit handler gets that type without a cast.
 */
public interface RouteEventListener {
    /**
     * 経路セクションに侵入しました。
     *
     * @param phraseOfSectionEntrance フレーズ
     */
    void onSectionEnter(@NotNull final PhraseEntry phraseOfSectionEntrance);

    /**
     * 経路セクションから退出しました。
     *
     * @param phraseOfSectionExit フレーズ
     */
    void onSectionExit(@NotNull final PhraseEntry.MediaFile phraseOfSectionExit);

    /**
     * 次の地点に到達しました。
     *
     * @param phraseOfNodeReached フレーズ
     */
    void onNodeReached(@NotNull final PhraseEntry phraseOfNodeReached);

    /**
     * 異常位置・経路をそれました。
     *
     * @param deviatingRestrictionErrorEvent 異常イベントフレーズ
     */
    void onRouteDeviated(@NotNull final PhraseEntry deviatingRestrictionErrorEvent);

    /**
     * 異常位置・経路から制限が解除されました。
     *
     * @param clearDeviatingRestrictionEvent 異常イベントフレーズ
     */
    void onRouteCleared(@NotNull final PhraseEntry clearDeviatingRestrictionEvent);
}
