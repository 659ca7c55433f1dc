/*
 * Builds a request URL by parsing a base URL once and adding query parameters to it: a
 * comma-joined list of mesh codes, a positive range value and a target time formatted to the hour.
 * Parameters accumulate in call order, clearQuery drops the whole query including any from the
 * base URL, and makeURL renders the current state without resetting it.
 */
package com.sysazo.components.map3.options.access.loader.online.windblow.internal;

import android.net.Uri;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NTWindblowUriBuilder {
	// parameters
	private static final String URL_PARAM_MESH = "mesh";
	private static final String URL_PARAM_RANGE = "range";
	private static final String URL_PARAM_TARGET_TIME = "target_time";

	private final Uri.Builder mBuilder;
	/**
	 * Formats in the default time zone with year, month, day and hour digits only, so minutes and
	 * seconds are dropped.
	 */
	private final SimpleDateFormat TARGET_TIME_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);

	public NTWindblowUriBuilder(String url) {
		mBuilder = Uri.parse(url).buildUpon();
	}

	public void appendQueryMeshList(List<String> meshCodeList) {
		if (meshCodeList != null && !meshCodeList.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (String meshCode : meshCodeList) {
				sb.append(meshCode);
				sb.append(',');
			}
			// Drops the comma left after the last code, so codes A and B give "A,B".
			StringBuilderUtils.removeTrailingChars(sb, 1);
			mBuilder.appendQueryParameter(URL_PARAM_MESH, sb.toString());
		}
	}

	public void appendQueryRange(int rangeType) {
		// Zero and negative values add no range parameter at all.
		if (rangeType < 1) {
			return;
		}
		mBuilder.appendQueryParameter(URL_PARAM_RANGE, String.valueOf(rangeType));
	}

	public void appendQueryTargetTime(Date targetTime) {
		mBuilder.appendQueryParameter(URL_PARAM_TARGET_TIME, TARGET_TIME_FORMATTER.format(targetTime));
	}

	public void clearQuery() {
		mBuilder.clearQuery();
	}

	public String makeURL() {
		return mBuilder.build().toString();
	}
}
