/*
 * Map helpers: one draws a vector drawable into a bitmap for use as a marker icon, and the other
 * moves the camera so that a set of points fits on screen.
 */
package maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * A map marker icon drawn from a vector drawable at its intrinsic size.
 */
fun Context.bitmapDescriptorFromVector(@DrawableRes vectorResId: Int): BitmapDescriptor {
    // requireNotNull throws IllegalArgumentException when the resource gives no drawable.
    val drawable = requireNotNull(ContextCompat.getDrawable(this, vectorResId))
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    // ARGB_8888 keeps the icon's transparent background; a drawable with no intrinsic size (-1 or
    // 0) makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/**
 * Moves the camera so that every point fits in a width by height viewport, with a tenth of the
 * smaller side as padding; with no points the camera stays where it is.
 */
fun GoogleMap.zoomToFit(width: Int, height: Int, points: List<LatLng>) {
    if (points.isEmpty()) return
    val bounds = LatLngBounds.Builder().apply { points.forEach { include(it) } }.build()
    // Integer division: on a 1080 by 2340 screen the padding is 1080 / 10 = 108 pixels.
    val padding = minOf(width, height) / 10
    moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding))
}
