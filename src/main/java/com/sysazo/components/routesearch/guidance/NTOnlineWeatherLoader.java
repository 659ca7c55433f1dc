/*
 * Builds a weather-service query from a route request, sends it through a request dispatcher, and
 * turns the JSON reply into route weather information for a listener. load assembles the URL from
 * the daily, weekly, alert and rainfall sections, records the request id with its URL in a shared
 * map, and enqueues the request. The success and error callbacks each consume that map entry, so a
 * reply whose id is no longer in the map is dropped. parse reads the body with Gson into the
 * nested result classes and fills the route rain, alert, destination and way-back parts. Each part
 * stays null when its inputs are absent. The URL and the web config must both be set before load
 * does anything.
 */
package com.sysazo.components.routesearch.guidance;

import android.content.Context;
import android.net.Uri;

import app.location2.WebRequestConfig;
import app.support.Logger;
import app.support.StringHolder;
import app.support.UrlBuilder;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.google.gson.JsonParseException;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.search.RequestTag;
import com.sysazo.components.routesearch.search.RequestDispatcher;
import com.sysazo.components.routesearch.search.ResponseHolder;
import com.sysazo.components.routesearch.search.StringRequest;

import com.google.gson.GsonBuilder;

import net.syvelix.BaseZipRequest;

import sharedinstance.CacheOptions;
import sharedinstance.HeaderSupplier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * オンライン天気情報ロードクラス
 */
public final class NTOnlineWeatherLoader {
	private static final String TAG = NTOnlineWeatherLoader.class.getSimpleName();

	/** リクエストタイムアウト 20秒 */
	private static final int TIMEOUT_DEFAULT = 20 * 1000;

	/**
	 * Each prefix is both the ON/OFF query key for its section and the stem of that section's
	 * other keys, such as "-coords", "-start-time" and "-term".
	 */
	private static final String PREFIX_WEATHER_WEEKLY = "weather-weekly";

	private static final String PREFIX_WEATHER_DAILY = "weather-daily";

	private static final String PREFIX_ALERT = "alert";

	private static final String PREFIX_RAINFALL = "rainfall";

	private static final String VALUE_ON = "ON";

	private static final String VALUE_OFF = "OFF";

	/**
	 * Uri.encode turns the comma into "%2C", so coordinate pairs and lists are joined with an
	 * already-encoded separator rather than a raw comma.
	 */
	private static final String ENCODED_COMMA = Uri.encode(",");

	private String mUrl = null;

	private CacheOptions mRequestConfig;

	/**
	 * Start times are sent with minute precision and no seconds or zone, in the form
	 * yyyy-MM-ddTHH:mm.
	 */
	private final SimpleDateFormat mStartTimeSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.JAPAN);

	private boolean mOutputLog = true;

	private NTWeatherInformationListener mListener;

	private final RequestDispatcher<ResponseHolder<String>> mRequestQueue;

	/**
	 * Maps each in-flight request id to its URL. An entry being present means the reply is still
	 * wanted; both callbacks remove the entry first and stop if it was already gone, so each id is
	 * handled at most once.
	 */
	private final ConcurrentSkipListMap<Long, String> mRequestingIds = new ConcurrentSkipListMap<>();

	public NTOnlineWeatherLoader(Context context) {
		mRequestQueue = new RequestDispatcher<>(context);
	}

	/**
	 * リクエストをキャンセルする.
	 */
	public void cancel() {
		// Whatever id the dispatcher reports is dropped from the in-flight map, unless it is -1. A
		// later reply carrying that id then finds no entry and is ignored by both callbacks.
		final long requestId = mRequestQueue.nextRequestId();
		if (requestId != -1L) {
			mRequestingIds.remove(requestId);
		}
	}

	/**
	 * 受信をリクエストする.
	 *
	 * @param param 受信リクエストパラメータ
	 */
	public void load(final NTWeatherRequestParam param) {
		// Without a base URL or a request config, no request can be built, so the call silently
		// does nothing.
		if (mUrl == null || mRequestConfig == null) {
			return;
		}
		if (param == null) {
			return;
		}
		// Cancels first, so a reply for an earlier load is discarded rather than delivered after
		// this one.
		cancel();
		final String uri = createUri(param, mUrl);
		final HeaderSupplier webHeaders = createWebHeader();
		final BaseZipRequest.SuccessListener<ResponseHolder<String>> successListener = createSuccessListener(uri, param);
		final RequestTag errorListener = createErrorListener();
		final StringRequest request = new StringRequest(uri, webHeaders, successListener, errorListener);
		request.setTimeout(TIMEOUT_DEFAULT);
		// The id is registered only when the dispatcher accepts the request. A rejected request
		// leaves no map entry, so a callback for it would be ignored.
		if (mRequestQueue.tryEnqueue(request)) {
			final long requestId = request.getRequestId();
			mRequestingIds.put(requestId, uri);
			// The error listener gets its id only after enqueueing, because the id is read from
			// the request once it is queued. The success listener instead reads the id from the
			// response holder.
			errorListener.setRequestId(requestId);
		}
	}

	/**
	 * 破棄を通知する.
	 */
	public void onDestroy() {
		mRequestQueue.release();
	}

	/**
	 * リクエスト送信中のログ出力の設定を行う.
	 *
	 * @param outputLog trueの場合ログを出力する
	 */
	public void setDebugLogEnable(boolean outputLog) {
		mOutputLog = outputLog;
	}

	/**
	 * オンライン天気情報リスナーを設定する.
	 *
	 * @param listener リスナー
	 */
	public void setOnlineWeatherListener(NTWeatherInformationListener listener) {
		mListener = listener;
	}

	/**
	 * リクエストURLを設定する.
	 *
	 * @param url URL
	 */
	public void setRequestURL(String url) {
		mUrl = url;
	}

	/**
	 * Web通信に関する設定を行う.
	 *
	 * @param config リクエスト設定
	 */
	public void setWebRequestConfig(CacheOptions config) {
		mRequestConfig = config;
	}

	/**
	 * Sends alert=OFF when no alert section is requested. Otherwise it sends alert=ON plus the
	 * list of alert points under "alert-coords".
	 */
	private static void addAlertParameters(final UrlBuilder uri, final NTWeatherRequestParam.NTAlertRequestParam param) {
		if (param == null) {
			uri.addStringParam(PREFIX_ALERT, VALUE_OFF);
		} else {
			uri.addStringParam(PREFIX_ALERT, VALUE_ON);
			addQueryCoords(uri, PREFIX_ALERT, param.mPoints);
		}
	}

	/**
	 * 日のパラメータを追加する
	 *
	 * @param param パラメータ
	 */
	private void addDailyWeatherParameters(final UrlBuilder uri, final NTWeatherRequestParam.NTDailyWeatherRequestParam param) {
		// With a section present, this adds ON, the point list, the start time formatted by
		// mStartTimeSdf, and the term in hours. A null section adds only the OFF flag.
		if (param == null) {
			uri.addStringParam(PREFIX_WEATHER_DAILY, VALUE_OFF);
		} else {
			uri.addStringParam(PREFIX_WEATHER_DAILY, VALUE_ON);
			addQueryCoords(uri, PREFIX_WEATHER_DAILY, param.mPoints);
			uri.addStringParam(PREFIX_WEATHER_DAILY + "-start-time", mStartTimeSdf.format(param.mStartTime));
			uri.addIntParam(param.mTermHour, PREFIX_WEATHER_DAILY + "-term-hour");
		}
	}

	/**
	 * 指定した座標をクエリパラメータとして、指定のprefixをつけて追加する
	 */
	private static void addQueryCoord(final UrlBuilder uri, final String prefix, final NTGeoLocation coord) {
		// Sends one point as latitude and longitude in milliseconds of arc. For example, 126000000
		// and 503000000 give "126000000%2C503000000" under the key prefix + "-coord".
		final String value = coord.getLatitudeMillSec() + ENCODED_COMMA + coord.getLongitudeMillSec();
		uri.addStringParam(prefix + "-coord", value);
	}

	/**
	 * 座標配列をクエリパラメータとして設定する.
	 */
	private static void addQueryCoords(final UrlBuilder uri, final String prefix, final NTGeoLocation[] points) {
		// Builds a bracketed list of pairs. For example, points (1,2) and (3,4) give
		// "[[1%2C2]%2C[3%2C4]]", and an empty array gives "[]". The first flag stops a separator
		// from being placed before the first pair.
		final StringBuffer paramBuf = new StringBuffer(512);
		paramBuf.append('[');
		boolean first = true;
		for (final NTGeoLocation point : points) {
			if (!first) {
				paramBuf.append(ENCODED_COMMA);
			}
			paramBuf.append('[');
			paramBuf.append(point.getLatitudeMillSec());
			paramBuf.append(ENCODED_COMMA);
			paramBuf.append(point.getLongitudeMillSec());
			paramBuf.append(']');
			first = false;
		}
		paramBuf.append(']');
		uri.addStringParam(prefix + "-coords", new String(paramBuf));
	}

	/**
	 * 降雨量のパラメータを追加する
	 *
	 * @param param パラメータ
	 */
	private void addRainfallParameters(final UrlBuilder uri, final NTWeatherRequestParam.NTRainRequestParam param) {
		// Mirrors the daily section, but the term is sent in minutes under "rainfall-term".
		if (param == null) {
			uri.addStringParam(PREFIX_RAINFALL, VALUE_OFF);
		} else {
			uri.addStringParam(PREFIX_RAINFALL, VALUE_ON);
			addQueryCoords(uri, PREFIX_RAINFALL, param.mPoints);
			uri.addStringParam(PREFIX_RAINFALL + "-start-time", mStartTimeSdf.format(param.mStartTime));
			uri.addIntParam(param.mTermMin, PREFIX_RAINFALL + "-term");
		}
	}

	/**
	 * 週のパラメータを追加する
	 *
	 * @param param パラメータ
	 */
	private static void addWeeklyWeatherParameters(final UrlBuilder uri,
												   final NTWeatherRequestParam.NTWeeklyWeatherRequestParam param) {
		// The weekly section carries a single point, so it uses the singular "-coord" key rather
		// than a list.
		if (param == null) {
			uri.addStringParam(PREFIX_WEATHER_WEEKLY, VALUE_OFF);
		} else {
			uri.addStringParam(PREFIX_WEATHER_WEEKLY, VALUE_ON);
			addQueryCoord(uri, PREFIX_WEATHER_WEEKLY, param.mPoint);
		}
	}

	private RequestTag createErrorListener() {
		return new RequestTag() {
				@Override
				public void onError(VolleyError error) {
					// This is the id set in load after enqueueing. An id that is missing from the
					// map means the request was cancelled or already handled, so the error is
					// ignored.
					final long requestId = getRequestId();
					final String requestingUrl = mRequestingIds.remove(requestId);
					if (requestingUrl == null) return;
					// Only parse errors are written to the debug log, with "error" in place of a
					// body. Other failures just clear the map entry.
					if (error instanceof ParseError) {
						outputDevelopLog(requestingUrl, null);
					}
				}
			};
	}

	private BaseZipRequest.SuccessListener<ResponseHolder<String>> createSuccessListener(final String uri,
																						 final NTWeatherRequestParam param) {
		return new BaseZipRequest.SuccessListener<ResponseHolder<String>>() {
				@Override
				public void onSuccess(final ResponseHolder<String> holder) {
					final long requestId = holder.requestId;
					// Removing the entry marks the reply as consumed. A null result means cancel
					// ran for this id after sending, so nothing is logged or delivered.
					final String result = mRequestingIds.remove(requestId);
					if (result != null) {
						outputDevelopLog(result, holder.data);

						// A reply that Gson cannot read, or that has no "results", makes parse
						// return null, and the listener is not called.
						final NTRouteWeatherInformation weatherInformation = parse(param, holder.data);
						if (weatherInformation == null) {
							return;
						}
						// The listener is read when the reply arrives, so setting or clearing it
						// after load still takes effect.
						if (mListener != null) {
							mListener.onRouteWeatherInformationReceived(weatherInformation);
						}
					}
				}
			};
	}

	private String createUri(final NTWeatherRequestParam param, final String baseUrl) {
		// Every section adds its flag, even when absent (as OFF). The resulting query always names
		// all four sections, in the order daily, weekly, alert, rainfall.
		final UrlBuilder uri = new UrlBuilder(baseUrl);

		addDailyWeatherParameters(uri, param.mDailyWeather);
		addWeeklyWeatherParameters(uri, param.mWeeklyWeather);
		addAlertParameters(uri, param.mAlert);
		addRainfallParameters(uri, param.mRain);
		return uri.toString();
	}

	private HeaderSupplier createWebHeader() {
		return new HeaderSupplier() {
				@Override
				public Map<String, String> getHeaders() {
					// The header supplier is read lazily when headers are requested, and it
					// requires the config passed to setWebRequestConfig to actually be a
					// WebRequestConfig.
					final WebRequestConfig requestConfig = (WebRequestConfig) mRequestConfig;
					return requestConfig.getHeaders();
				}
			};
	}

	private static NTRouteWeatherInformation.NTDailyWeatherInformation getDailyWeatherInformation(final WeatherForecast forecast,
																								  final NTGeoLocation point,
																								  final Date requestedTime) {
		final WeatherForecast.Weather weather = getWeatherObject(point, forecast.items);
		if (weather == null || weather.forecasts == null) {
			return null;
		}
		// Only a warning is logged here. The coordinate matching below assumes the item
		// coordinates are in degrees.
		if (!"degree".equals(forecast.unit.coord)) {
			Logger.warn(TAG, "[getDailyWeatherInformation] Weather request must be \"coord-unit=degree\".");
		}
		WeatherForecast.Weather.Forecast selectedForecast = null;
		// Picks the first forecast whose date is at or after the requested time, or else the last
		// forecast. For example, with forecasts at 09:00, 12:00 and 15:00, a request for 10:30
		// picks 12:00, and a request for 16:00 picks 15:00. An entry with a null date is taken
		// tentatively, but the loop keeps going.
		for (final WeatherForecast.Weather.Forecast forecastItem : weather.forecasts) {
			selectedForecast = forecastItem;
			if (forecastItem.date != null && requestedTime.compareTo(forecastItem.date) <= 0) {
				break;
			}
		}
		if (selectedForecast == null) {
			return null;
		}
		final NTRouteWeatherInformation.NTDailyWeatherInformation weatherInformation = new NTRouteWeatherInformation.NTDailyWeatherInformation();
		weatherInformation.mWeatherCode = selectedForecast.code;
		weatherInformation.mWeatherName = selectedForecast.name;
		weatherInformation.mPrecipitationAmount = selectedForecast.precipitation_amount;
		weatherInformation.mPrecipitationPercentage = selectedForecast.precipitation_percentage;
		weatherInformation.mWindSpeed = selectedForecast.wind_speed;
		weatherInformation.mTemperature = selectedForecast.temperature;
		return weatherInformation;
	}

	private static NTRouteWeatherInformation.NTDestinationWeatherInformation getDestinationWeatherInformation(final NTWeatherRequestParam param,
																											  final WeatherRequestResult requestResult) {
		// A destination result needs the weekly request and reply, destination indexes in the
		// daily request, and daily reply items. If any of these is missing, the whole result is
		// null. Rain is optional.
		if (param.mWeeklyWeather == null
			|| requestResult.weather_weekly == null
			|| requestResult.weather_weekly.items == null) {
			// 週間天気を利用しない場合は処理しない
			return null;
		}
		if (param.mDailyWeather == null
			|| param.mDailyWeather.mDestinationIndexes == null) {
			// 日間天気を利用しない場合は処理しない
			return null;
		}
		if (requestResult.weather_daily == null
			|| requestResult.weather_daily.items == null) {
			// 日間天気を利用しない場合は処理しない
			return null;
		}
		// ここからは集計をしていく
		final NTRouteWeatherInformation.NTDestinationWeatherInformation weatherInformation = new NTRouteWeatherInformation.NTDestinationWeatherInformation();
		weatherInformation.mWeeklyInfo = getWeeklyWeatherInformation(requestResult.weather_weekly);
		weatherInformation.mDailyInfos = new NTRouteWeatherInformation.NTDailyWeatherInformation[param.mDailyWeather.mDestinationIndexes.length];
		for (int i = 0; i < param.mDailyWeather.mDestinationIndexes.length; i++) {
			final NTWeatherRequestParam.NTRequestDataIndex dataIndex = param.mDailyWeather.mDestinationIndexes[i];
			// mPointIndex selects a point from the daily request's own point list, because reply
			// items are matched back by coordinate rather than by position.
			final NTGeoLocation point = param.mDailyWeather.mPoints[dataIndex.mPointIndex];
			// An entry is null when no daily item lies near that point, or when the matched item
			// has no forecasts.
			weatherInformation.mDailyInfos[i] = getDailyWeatherInformation(requestResult.weather_daily, point, dataIndex.mRequiredTime);
		}
		// When the rain data is missing, mRainLevel keeps its default value instead of getting a
		// level from getRainLevel.
		if (param.mRain != null && param.mRain.mDestinationIndex != null) {
			final NTWeatherRequestParam.NTRequestDataIndex dataIndex = param.mRain.mDestinationIndex;
			if (requestResult.weather_rainfall != null && requestResult.weather_rainfall.items != null) {
				final NTGeoLocation point = param.mRain.mPoints[dataIndex.mPointIndex];
				weatherInformation.mRainLevel = getRainLevel(requestResult.weather_rainfall, point, dataIndex.mRequiredTime);
			}
		}
		return weatherInformation;
	}

	private static int getRainLevel(final WeatherRainfall rainfall, final NTGeoLocation point, final Date requestedTime) {
		final WeatherRainfall.Rainfall targetRainfall = getRainfallObject(point, rainfall.items);
		// A missing item, or an item with no precipitation list, gives level 0, just like an
		// unparsable intensity in toRainLevel.
		if (targetRainfall == null || targetRainfall.precipitations == null) {
			return 0;
		}
		WeatherRainfall.Rainfall.Precipitation selectedPrecipitation = null;
		// Uses the same time selection as the daily forecasts: the first entry at or after the
		// requested time, otherwise the last entry.
		for (final WeatherRainfall.Rainfall.Precipitation precipitation : targetRainfall.precipitations) {
			selectedPrecipitation = precipitation;
			if (precipitation.time != null && requestedTime.compareTo(precipitation.time) <= 0) {
				break;
			}
		}
		if (selectedPrecipitation == null) {
			return 0;
		}
		return toRainLevel(selectedPrecipitation.intensity);
	}

	private static WeatherRainfall.Rainfall getRainfallObject(final NTGeoLocation point, List<WeatherRainfall.Rainfall> items) {
		for (final WeatherRainfall.Rainfall rainfall : items) {
			if (rainfall.coord == null) continue;
			// Degrees times 3,600,000 gives milliseconds of arc. For example, 35.0 becomes
			// 126000000, and it matches a point at 126000500 because the gap of 500 is under 1000.
			// The first item that is within 1000 on both axes wins.
			if (Math.abs((int) (rainfall.coord.lat * (3600 * 1000)) - point.getLatitudeMillSec()) >= 1000
				|| Math.abs((int) (rainfall.coord.lon * (3600 * 1000)) - point.getLongitudeMillSec()) >= 1000) {
				continue;
			}
			return rainfall;
		}
		return null;
	}

	private static NTRouteWeatherInformation.NTRouteAlertInformation getRouteAlertInformation(final NTWeatherRequestParam param,
																							  final WeatherRequestResult requestResult) {
		if (param.mAlert == null || requestResult.weather_alert == null || requestResult.weather_alert.items == null) {
			return null;
		}
		// A reply with more alert areas than requested points is rejected as a whole.
		if (requestResult.weather_alert.items.size() > param.mAlert.mPoints.length) {
			return null;
		}
		final ArrayList<NTRouteWeatherInformation.NTRouteAreaAlertInformation> alertAreas = new ArrayList<>();
		for (final WeatherAlert.Alert weatherAlert : requestResult.weather_alert.items) {
			final NTRouteWeatherInformation.NTRouteAreaAlertInformation info = new NTRouteWeatherInformation.NTRouteAreaAlertInformation();
			info.mAreaCode = weatherAlert.address_code;
			info.mAreaName = weatherAlert.address_name;
			info.mTime = weatherAlert.time;

			// Issues are flattened in the order emergency warning, warning, advisory. A null list
			// is skipped, so an area can end up with an empty alert array.
			final ArrayList<List<WeatherAlert.Alert.Issue>> issueTypes = new ArrayList<>(3);
			issueTypes.add(weatherAlert.emergency_warning);
			issueTypes.add(weatherAlert.warning);
			issueTypes.add(weatherAlert.advisory);

			final ArrayList<NTRouteWeatherInformation.NTAlertInformation> alerts = new ArrayList<>();
			for (final List<WeatherAlert.Alert.Issue> issueList : issueTypes) {
				if (issueList == null) {
					continue;
				}
				for (final WeatherAlert.Alert.Issue issue : issueList) {
					final NTRouteWeatherInformation.NTAlertInformation alert = new NTRouteWeatherInformation.NTAlertInformation();
					alert.mAlertCode = issue.code;
					alert.mAlertName = issue.name;
					alerts.add(alert);
				}
			}
			info.mAlerts = alerts.toArray(new NTRouteWeatherInformation.NTAlertInformation[alerts.size()]);
			alertAreas.add(info);
		}
		// Null is returned, rather than an empty array, when the reply holds no alert areas.
		if (alertAreas.isEmpty()) {
			return null;
		}
		final NTRouteWeatherInformation.NTRouteAlertInformation routeAlertInformation = new NTRouteWeatherInformation.NTRouteAlertInformation();
		routeAlertInformation.mAlertAreas = alertAreas.toArray(new NTRouteWeatherInformation.NTRouteAreaAlertInformation[alertAreas.size()]);
		return routeAlertInformation;
	}

	private static NTRouteWeatherInformation.NTRouteRainInformation getRouteRainInformation(final NTWeatherRequestParam param,
																							final WeatherRequestResult requestResult) {
		// The route rain result needs both the current daily index and the rain route indexes,
		// each with its reply data. Without all four inputs it is null.
		if (param.mDailyWeather == null || param.mDailyWeather.mCurrentIndex == null) {
			// 日間天気を利用しない場合は処理しない
			return null;
		}
		if (requestResult.weather_daily == null || requestResult.weather_daily.items == null) {
			// 日間天気を利用しない場合は処理しない
			return null;
		}
		if (param.mRain == null || param.mRain.mRouteIndexes == null) {
			// 降雨情報を利用しない場合は処理しない
			return null;
		}
		if (requestResult.weather_rainfall == null || requestResult.weather_rainfall.items == null) {
			// 降雨情報がない場合は処理しない
			return null;
		}
		// ここからは集計していく
		final NTRouteWeatherInformation.NTRouteRainInformation routeInformation = new NTRouteWeatherInformation.NTRouteRainInformation();
		final NTWeatherRequestParam.NTRequestDataIndex currentDailyRequestIndex = param.mDailyWeather.mCurrentIndex;
		final NTGeoLocation currentDailyPoint = param.mDailyWeather.mPoints[currentDailyRequestIndex.mPointIndex];
		routeInformation.mDailyInfo = getDailyWeatherInformation(requestResult.weather_daily, currentDailyPoint, currentDailyRequestIndex.mRequiredTime);
		// The levels array lines up with mRouteIndexes one to one. An unmatched point gives level
		// 0 rather than a gap.
		routeInformation.mRainLevels = new int[param.mRain.mRouteIndexes.length];
		for (int i = 0; i < param.mRain.mRouteIndexes.length; i++) {
			final NTWeatherRequestParam.NTRequestDataIndex dataIndex = param.mRain.mRouteIndexes[i];
			final NTGeoLocation point = param.mRain.mPoints[dataIndex.mPointIndex];
			routeInformation.mRainLevels[i] = getRainLevel(requestResult.weather_rainfall, point, dataIndex.mRequiredTime);
		}
		return routeInformation;
	}

	private static NTRouteWeatherInformation.NTWayBackWeatherInformation getWayBackWeatherInformation(final NTWeatherRequestParam param,
																									  final WeatherRequestResult requestResult) {
		if (param.mDailyWeather == null || param.mDailyWeather.mWaybackIndexes == null) {
			// 日間天気を利用しない場合は処理しない
			return null;
		}
		if (requestResult.weather_daily == null || requestResult.weather_daily.items == null) {
			// 日間天気を利用しない場合は処理しない
			return null;
		}
		// ここからは集計していく
		final NTRouteWeatherInformation.NTWayBackWeatherInformation waybackInformation = new NTRouteWeatherInformation.NTWayBackWeatherInformation();
		// mTimeNum is copied unchanged from the request, next to one daily entry per way-back
		// index.
		waybackInformation.mTimeNum = param.mDailyWeather.mWaybackTimeNum;
		waybackInformation.mDailyInfos = new NTRouteWeatherInformation.NTDailyWeatherInformation[param.mDailyWeather.mWaybackIndexes.length];
		for (int i = 0; i < param.mDailyWeather.mWaybackIndexes.length; i++) {
			final NTWeatherRequestParam.NTRequestDataIndex dataIndex = param.mDailyWeather.mWaybackIndexes[i];
			final NTGeoLocation point = param.mDailyWeather.mPoints[dataIndex.mPointIndex];
			waybackInformation.mDailyInfos[i] = getDailyWeatherInformation(requestResult.weather_daily, point, dataIndex.mRequiredTime);
		}
		return waybackInformation;
	}

	private static WeatherForecast.Weather getWeatherObject(final NTGeoLocation point, List<WeatherForecast.Weather> list) {
		for (final WeatherForecast.Weather weather : list) {
			if (weather.coord == null) continue;
			// Same matching rule as getRainfallObject: the first item within 1000 milliseconds of
			// arc on both latitude and longitude.
			if (Math.abs((int) (weather.coord.lat * (3600 * 1000)) - point.getLatitudeMillSec()) >= 1000
				|| Math.abs((int) (weather.coord.lon * (3600 * 1000)) - point.getLongitudeMillSec()) >= 1000) {
				continue;
			}
			return weather;
		}
		return null;
	}

	private static NTRouteWeatherInformation.NTWeeklyWeatherInformation getWeeklyWeatherInformation(final WeatherForecast weeklyResult) {
		// Only the first item and its first forecast are used. Empty lists give null, and there is
		// no time or coordinate matching.
		if (weeklyResult.items.isEmpty()) {
			return null;
		}
		if (!"degree".equals(weeklyResult.unit.coord)) {
			Logger.warn(TAG, "[getWeeklyWeatherInformation] Weather request must be \"coord-unit=degree\".");
		}
		final WeatherForecast.Weather item = weeklyResult.items.get(0);
		if (item.forecasts == null || item.forecasts.isEmpty()) {
			return null;
		}
		final WeatherForecast.Weather.Forecast forecast = item.forecasts.get(0);
		final NTRouteWeatherInformation.NTWeeklyWeatherInformation weatherInformation = new NTRouteWeatherInformation.NTWeeklyWeatherInformation();
		weatherInformation.mWeatherCode = forecast.code;
		weatherInformation.mWeatherName = forecast.name;
		weatherInformation.mPrecipitationAmount = forecast.precipitation_amount;
		weatherInformation.mPrecipitationPercentage = forecast.precipitation_percentage;
		weatherInformation.mWindSpeed = forecast.wind_speed;
		weatherInformation.mHighestTemperature = forecast.highest_temperature;
		weatherInformation.mLowestTemperature = forecast.lowest_temperature;
		return weatherInformation;
	}

	private void outputDevelopLog(final String requestUri, final String responseBody) {
		if (!mOutputLog) {
			return;
		}
		// Logging happens only when it is enabled and an output directory name is available in
		// StringHolder.value.
		String outputDirName = StringHolder.value;
		if (outputDirName == null) {
			return;
		}
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN);
		StringBuilder pathBuilder = new StringBuilder();
		// Each log gets its own file, named from the current time down to milliseconds, for
		// example weather_yyyyMMddHHmmssSSS.log.
		pathBuilder.append(outputDirName).append("/weather_")
				.append(sdf.format(new Date())).append(".log");
		File debugFile = new File(pathBuilder.toString());
		try {
			final OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(debugFile));
			// The file holds the request URI, a CRLF, and then either the response body or the
			// word "error".
			writer.write(requestUri);
			writer.write("\r\n");
			if (responseBody != null) {
				writer.write(responseBody);
			} else {
				writer.write("error");
			}
			writer.close();
		} catch (IOException e) {
			Logger.warnException(TAG, e);
		}
	}

	private static NTRouteWeatherInformation parse(final NTWeatherRequestParam param, final String result) {
		WeatherRequestResult requestResult = null;
		try {
			GsonBuilder builder = new GsonBuilder();
			// Dates in the reply must match this pattern, with the +09:00 offset written as
			// literal text.
			builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss+09:00");

			WeatherRoot weatherRoot = builder.create().fromJson(result, WeatherRoot.class);

			if (weatherRoot != null) {
				// A null root (for example, an empty body) or a missing "results" key leaves
				// requestResult null, and the caller treats that as no information.
				requestResult = weatherRoot.results;
			}
		} catch (JsonParseException e) {
			Logger.warnException(TAG, e);
			requestResult = null;
		}
		if (requestResult == null) {
			return null;
		}
		final NTRouteWeatherInformation weatherInformation = new NTRouteWeatherInformation();
		// The four parts are built independently of each other. Any of them may be null while the
		// others are filled.
		weatherInformation.mRouteRain = getRouteRainInformation(param, requestResult);
		weatherInformation.mRouteAlert = getRouteAlertInformation(param, requestResult);
		weatherInformation.mDestinationWeather = getDestinationWeatherInformation(param, requestResult);
		weatherInformation.mWaybackWeather = getWayBackWeatherInformation(param, requestResult);
		return weatherInformation;
	}

	/**
	 * 英小文字（"lvX": Xは数値）から降雨レベルを取得する
	 *
	 * @param levelString 英小文字（"lvX": Xは数値）
	 * @return levelString中のXが数値でない場合は0
	 */
	private static int toRainLevel(String levelString) {
		int level = 0;
		// Accepts only three-character strings of the form lv plus one digit. For example, "lv3"
		// gives 3, while "lv10", "lv" and "lvx" give 0.
		if (levelString != null && levelString.length() == 3) {
			if (levelString.startsWith("lv")) {
				char levelDigit = levelString.charAt(2);
				if ('0' <= levelDigit && levelDigit <= '9') {
					level = levelDigit - '0';
				}
			}
		}
		return level;
	}

	/**
	 * Gson fills these classes by matching JSON keys to the field names exactly as written, so the
	 * snake_case names must match the keys in the reply.
	 */
	public class WeatherRoot {
		WeatherRequestResult results;

		private WeatherRoot() {}
	}

	public class WeatherRequestResult {
		WeatherForecast weather_weekly;
		WeatherForecast weather_daily;
		WeatherRainfall weather_rainfall;
		WeatherAlert weather_alert;

		private WeatherRequestResult() {}
	}

	public class WeatherForecast {
		Unit unit;
		List<Weather> items;

		private WeatherForecast() {}

		public class Unit {
			String coord;

			private Unit() {}
		}

		public class Weather {
			Coord coord;
			List<Forecast> forecasts;

			private Weather() {}

			/**
			 * Latitude and longitude are in degrees; getWeatherObject scales them by 3,600,000 to
			 * compare against point milliseconds.
			 */
			public class Coord {
				double lat;
				double lon;

				private Coord() {}
			}

			public class Forecast {
				int code;
				String name;
				Date date;
				/**
				 * Forecast fields are copied unchanged into the daily or weekly result. Keys that
				 * are absent from the reply leave the int fields at 0 and date at null.
				 */
				int precipitation_amount;
				int precipitation_percentage;
				int wind_speed;
				int temperature;
				int highest_temperature;
				int lowest_temperature;

				private Forecast() {}
			}
		}
	}

	public class WeatherRainfall {
		List<Rainfall> items;

		private WeatherRainfall() {}

		public class Rainfall {
			Coord coord;
			List<Precipitation> precipitations;

			private Rainfall() {}

			public class Coord {
				double lat;
				double lon;

				private Coord() {}
			}

			public class Precipitation {
				/**
				 * The intensity is a string such as "lv2" that toRainLevel turns into an int. The
				 * time is used to choose which entry applies.
				 */
				String intensity;
				Date time;

				private Precipitation() {}
			}
		}
	}

	public class WeatherAlert {
		List<Alert> items;

		private WeatherAlert() {}

		public class Alert {
			int address_code;
			String address_name;
			Date time;

			/**
			 * Each list may be null when the reply has no issues of that kind.
			 * getRouteAlertInformation skips null lists.
			 */
			List<Issue> emergency_warning;
			List<Issue> warning;
			List<Issue> advisory;

			private Alert() {}

			public class Issue {
				int code;
				String name;

				private Issue() {}
			}
		}
	}

	/**
	 * 天気情報Listener
	 */
	public interface NTWeatherInformationListener {
		/**
		 * ルート天気情報を受信した場合.
		 *
		 * @param weatherInformation ルート天気情報
		 */
		void onRouteWeatherInformationReceived(NTRouteWeatherInformation weatherInformation);
	}
}
