package tts.playback;

// 音声再生の成否をコールバック
public interface PlaybackCallback {

    // 音声再生の完了を通知
    void onComplete(TtsSession session);

    // 音声再生の失敗を通知
    void onError(TtsSession session, int errorCode);
}
