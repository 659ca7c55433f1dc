package com.sysazo.local.trafficmap.infra.net.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Static entry point over Glide; its with methods hand back Glide's request manager.
 */
@SuppressWarnings("deprecation")
public final class GlideApp {
  private GlideApp() { }

  public static Glide get(Context context) {
    return Glide.get(context);
  }


  /**
   * Glide の初期化.
   */
  public static void init(Context context, GlideBuilder glideBuilder) {
    Glide.init(context, glideBuilder);
  }

  @Deprecated
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  public static void tearDown() {
    Glide.tearDown();
  }

  /**
   * Returns a request manager to start a request for a load.
   *
   * @see #with(Context)
   *
   * @param activity The activity to use.
   * @return A RequestManager for the given activity that can be used to start a load.
   */
  @Deprecated
  public static RequestManager with(Activity activity) {
    return Glide.with(activity);
  }

  /**
   * Returns a request manager to start a request for a load.
   *
   * @see #with(Context)
   *
   * @param activity The activity to use.
   * @return A RequestManager for the given activity that can be used to start a load.
   */
  public static RequestManager with(FragmentActivity activity) {
    return Glide.with(activity);
  }

  /** {@link androidx.fragment.app.Fragment} 版 */
  public static RequestManager with(Fragment fragment) {
    // getContext is null while the fragment is not attached, so call this only between attach and
    // detach.
    return Glide.with(fragment);
  }

  /** Uses the default disk cache directory name. */
  public static File getPhotoCacheDir(Context context) {
    return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
  }

  public static File getPhotoCacheDir(Context context, String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  public static void enableHardwareBitmaps() {
    Glide.enableHardwareBitmaps();
  }

  /**
   * @see #with(Context)
   */
  public static RequestManager with(View view) {
    return Glide.with(view);
  }

  public static RequestManager with(Context context) {
    return Glide.with(context);
  }

  /**
   * {@link android.app.Fragment} 版
   */
  @Deprecated
  public static RequestManager with(android.app.Fragment fragment) {
    // getActivity is likewise null for a framework fragment that is not attached.
    return Glide.with(fragment);
  }
}
