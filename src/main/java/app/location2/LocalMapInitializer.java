/*
 * Navigation context that also supplies the local map data location, which may be a directory or a
 * zip file.
 */
package app.location2;

/**
 * 地図の保存先データフォルダパスを用意する
 */
public interface LocalMapInitializer extends NavigationContext {

    String getLocalDataPath();
}
