/*
 * Both requests build their URLs from the static server field, so setServer must run before
 * either. loadCatalog reads catalog/catalog.txt, turns each valid line into an AppItem and
 * downloads its icon. report posts a form body to catalog/report.
 */
package com.elvetro.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.elvetro.model.AppItem;
import com.elvetro.model.BitmapHolder;

import request.error.RequestException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

/**
 * Talks to the catalog server: reads the catalog, one item a line as
 * name|package|category|link|icon path, and reports the items tapped.
 */
public final class StatsReporter {
	private static String server;

	public static void setServer(String url) {
		// Adds a slash when it is missing, so appending "catalog/..." always leaves exactly one
		// separator.
		server = url.endsWith("/") ? url : url + "/";
	}

	/**
	 * Fills allItems from the server, then tells the handler: 1 with items, 2 when the server
	 * can't be reached, 3 when the catalog is empty.
	 */
	public static void loadCatalog(List allItems, Handler handler) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(server + "catalog/catalog.txt").openStream(), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// split takes a regex, so the bar is escaped. It also drops trailing empty fields,
				// so "a|b|c|d|" gives four fields and the line is skipped.
				String[] fields = line.split("\\|");
				if (fields.length == 5) {
					AppItem item = new AppItem(fields[0], fields[1], fields[2], fields[3]);
					// Icon paths are relative to the catalog folder. A failed download makes
					// loadIcon return null, so the item is kept with a holder around null.
					item.setIcon(new BitmapHolder(loadIcon(server + "catalog/" + fields[4])));
					allItems.add(item);
				}
			}
			reader.close();
		} catch (IOException e) {
			// A failure partway through still sends 2, and the items already added stay in
			// allItems.
			handler.sendEmptyMessage(2);
			return;
		}
		// The test is on the whole list, so items the caller added beforehand also lead to 1.
		handler.sendEmptyMessage(allItems.isEmpty() ? 3 : 1);
	}

	private static Bitmap loadIcon(String url) {
		try {
			InputStream stream = new URL(url).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(stream);
			stream.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Posts each tapped item with the package of the app it was tapped in.
	 */
	public static void report(List packageNames, List items, AppSource source) throws UnsupportedEncodingException, RequestException {
		// Gives a body such as source=MORE&from=a&from=b&to=c, with one from per package name and
		// one to per item, each value URL-encoded as UTF-8.
		StringBuilder body = new StringBuilder("source=").append(source.name());
		for (Iterator i = packageNames.iterator(); i.hasNext();) {
			body.append("&from=").append(URLEncoder.encode((String) i.next(), "UTF-8"));
		}
		for (Iterator i = items.iterator(); i.hasNext();) {
			body.append("&to=").append(URLEncoder.encode((String) i.next(), "UTF-8"));
		}
		int status;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(server + "catalog/report").openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			status = connection.getResponseCode();
		} catch (IOException e) {
			// Connection and write failures are wrapped as RequestException, so callers deal with
			// a single exception type.
			throw new RequestException(e.toString());
		}
		// Any status other than 200 counts as refused, other 2xx codes included.
		if (status != HttpURLConnection.HTTP_OK) {
			throw new RequestException("report refused: " + status);
		}
	}
}
