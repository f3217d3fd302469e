package com.fenveto.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.CarItemInfo;
import com.fenveto.callback.bean.data.ParkInfo;
import com.fenveto.view.slidingmenu.SlidingMenu;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows and hides groups of views, and draws the map markers for the member ("me"), a car
 * ("car") and parks ("park"); the titles are what the screens' marker callbacks test. Each kind
 * of marker is drawn once per map: drawing it again replaces the earlier one(s).
 */
public class ViewShowUtil {
    public static final String TITLE_ME = "me";
    public static final String TITLE_CAR = "car";
    public static final String TITLE_PARK = "park";

    private static final int COLOR_ME = 0xff3a8ee6;
    private static final int COLOR_CAR = 0xff02b92e;
    private static final int COLOR_PARK = 0xfff5a623;
    private static final int COLOR_PARK_CHOSEN = 0xffe64a3a;

    private static WeakReference<SlidingMenu> slidingMenu;

    private static final Map<AMap, Marker> meMarkers = new WeakHashMap<>();
    private static final Map<AMap, Marker> carMarkers = new WeakHashMap<>();
    private static final Map<AMap, List<Marker>> parkMarkers = new WeakHashMap<>();

    /**
     * Keeps the main screen's sliding menu (held weakly, so the activity can go).
     */
    public static void setSlidingMenu(SlidingMenu menu) {
        slidingMenu = new WeakReference<>(menu);
    }

    /**
     * Sets each view's visibility from the flag at the same position: 1 VISIBLE, 2 INVISIBLE,
     * anything else GONE. Views past the end of the flags, and null views, are left as they are.
     */
    public static void show(List<? extends View> views, int... flags) {
        if (views == null || flags == null) {
            return;
        }
        for (int i = 0; i < views.size() && i < flags.length; i++) {
            View view = views.get(i);
            if (view == null) {
                continue;
            }
            if (flags[i] == 1) {
                view.setVisibility(View.VISIBLE);
            } else if (flags[i] == 2) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The picture at uri scaled down by a power of two until its longer side is at most size
     * pixels (a smaller picture keeps its size). Null if it cannot be decoded.
     */
    public static Bitmap getThumbnail(Context context, Uri uri, int size) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream input = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(input, null, bounds);
        } finally {
            if (input != null) {
                input.close();
            }
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longer / sample > size) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        input = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(input, null, options);
        } finally {
            if (input != null) {
                input.close();
            }
        }
    }

    /**
     * Marks the member's own position (application.latitude/longitude) and moves the map there.
     * Without a usable position nothing changes.
     */
    public static void setMyMarker(MainApplication application, AMap aMap) {
        LatLng latLng = latLng(application.latitude, application.longitude);
        if (aMap == null || latLng == null) {
            return;
        }
        remove(meMarkers.remove(aMap));
        Marker marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latLng)
                .title(TITLE_ME)
                .snippet(application.curLocationSite)
                .icon(BitmapDescriptorFactory.fromBitmap(badge(application, COLOR_ME, null))));
        meMarkers.put(aMap, marker);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * Marks the member's ordered car, with its address as the snippet and carNum on the badge
     * when above 0. A null car or one without a position only removes the old car marker.
     */
    public static void setCarMarker(MainApplication application, Context context, AMap aMap, CarInfo car,
                                    String addressName, int carNum) {
        setCarMarker(context, aMap, car == null ? null : latLng(car.getLatitude(), car.getLongitude()),
                addressName, carNum);
    }

    /**
     * As above, for a car of the car list.
     */
    public static void setCarMarker(MainApplication application, Context context, AMap aMap, CarItemInfo car,
                                    String addressName, int carNum) {
        setCarMarker(context, aMap, car == null ? null : latLng(car.getLatitude(), car.getLongitude()),
                addressName, carNum);
    }

    private static void setCarMarker(Context context, AMap aMap, LatLng latLng, String addressName, int carNum) {
        if (aMap == null) {
            return;
        }
        remove(carMarkers.remove(aMap));
        if (latLng == null) {
            return;
        }
        Marker marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latLng)
                .title(TITLE_CAR)
                .snippet(addressName)
                .icon(BitmapDescriptorFactory.fromBitmap(badge(context, COLOR_CAR, carNum > 0 ? "车" + carNum : "车"))));
        carMarkers.put(aMap, marker);
    }

    /**
     * Marks the parks (all but the chosen one, see ReturnParkActivity), replacing every park
     * marker drawn before on this map. Parks without a position are skipped.
     */
    public static void setParkMarker(Context context, AMap aMap, List<ParkInfo> parks) {
        if (aMap == null) {
            return;
        }
        List<Marker> old = parkMarkers.remove(aMap);
        if (old != null) {
            for (Marker marker : old) {
                remove(marker);
            }
        }
        List<Marker> markers = new ArrayList<>();
        parkMarkers.put(aMap, markers);
        if (parks == null) {
            return;
        }
        for (ParkInfo park : parks) {
            Marker marker = addPark(context, aMap, park, COLOR_PARK);
            if (marker != null) {
                markers.add(marker);
            }
        }
    }

    /**
     * Marks the chosen park in its own colour, adds it to the map's park markers and moves the
     * map to it; the member's own marker is drawn again as well.
     */
    public static void setParkMarker(MainApplication application, Context context, AMap aMap, ParkInfo park) {
        if (aMap == null) {
            return;
        }
        setMyMarker(application, aMap);
        Marker marker = addPark(context, aMap, park, COLOR_PARK_CHOSEN);
        if (marker == null) {
            return;
        }
        List<Marker> markers = parkMarkers.get(aMap);
        if (markers == null) {
            markers = new ArrayList<>();
            parkMarkers.put(aMap, markers);
        }
        markers.add(marker);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
    }

    private static Marker addPark(Context context, AMap aMap, ParkInfo park, int color) {
        LatLng latLng = park == null ? null : latLng(park.getLatitude(), park.getLongitude());
        if (latLng == null) {
            return null;
        }
        return aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1f)
                .position(latLng)
                .title(TITLE_PARK)
                .snippet(park.getParkName())
                .icon(BitmapDescriptorFactory.fromBitmap(badge(context, color, "P"))));
    }

    private static void remove(Marker marker) {
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * Latitude and longitude text to a position; null when either is empty or not a number.
     */
    private static LatLng latLng(String latitude, String longitude) {
        try {
            return new LatLng(Double.parseDouble(latitude.trim()), Double.parseDouble(longitude.trim()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A round marker picture: a white-rimmed disc of the colour, with the label in white when
     * there is one.
     */
    private static Bitmap badge(Context context, int color, String label) {
        float density = context.getResources().getDisplayMetrics().density;
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(13 * density);
        textPaint.setFakeBoldText(true);
        float textWidth = label == null ? 0 : textPaint.measureText(label);
        int height = (int) ((label == null ? 18 : 28) * density);
        int width = Math.max(height, (int) (textWidth + 14 * density));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        float radius = height / 2f;
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        paint.setColor(color);
        float rim = 2 * density;
        canvas.drawRoundRect(new RectF(rim, rim, width - rim, height - rim), radius - rim, radius - rim, paint);
        if (label != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(label, (width - textWidth) / 2f, baseline, textPaint);
        }
        return bitmap;
    }
}
