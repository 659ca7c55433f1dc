package com.sysazo.local.trafficmap.infra.net.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry point over Glide. Its with methods return the app's GlideRequests type instead of
 * the plain request manager.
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
   * @return GlideRequests for the given activity that can be used to start a load.
   */
  @Deprecated
  public static GlideRequests with(Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * Returns a request manager to start a request for a load.
   *
   * @see #with(Context)
   *
   * @param activity The activity to use.
   * @return GlideRequests for the given activity that can be used to start a load.
   */
  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /** {@link androidx.fragment.app.Fragment} 版 */
  public static GlideRequests with(Fragment fragment) {
    // getContext is null while the fragment is not attached, so call this only between attach and
    // detach.
    return (GlideRequests) Glide.with(fragment);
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
  public static GlideRequests with(View view) {
    return (GlideRequests) Glide.with(view);
  }

  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.with(context);
  }

  /**
   * {@link android.app.Fragment} 版
   */
  @Deprecated
  public static GlideRequests with(android.app.Fragment fragment) {
    // getActivity is likewise null for a framework fragment that is not attached.
    return (GlideRequests) Glide.with(fragment);
  }
}
