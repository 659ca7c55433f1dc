package navigation.events;

import app.guide.CarLocation;

/**
 * 音声再生開始/終了リスナー
 */
public interface PlaybackListener {

    /**
     * 再生開始
     */
    void onSpeechStart();

    /**
     * 再生位置の変更
     */
    void onSpeechChanged(CarLocation carLocation);

    /**
     * 再生完了
     */
    void onSpeechEnd();
}
