/* Stand-in for the Google Fonts provider of Play services (authority com.google.android.gms.fonts in
 * package com.google.android.gms), a service of the device. It answers a font query for a family
 * with a font file: each family is a copy, under the family's name, of a font this machine has
 * (Debian's fonts-dejavu). install() registers it, and its package's signature, as a phone holds it. */
package stub.services

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.core.provider.FontsContractCompat.Columns
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class GoogleFonts : ContentProvider() {

    override fun onCreate() = true

    /** One font for a family it has (the query is "name=<family>"), none for another. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // Only the family name is matched here, and the rest of the query is ignored; the real
        // provider also reads weight, width and italic from the query to pick a file.
        val id = families.keys.indexOf(selectionArgs!![0].substringAfter("name="))
        return MatrixCursor(arrayOf(Columns._ID)).apply { if (id >= 0) addRow(arrayOf(id)) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val family = families.keys.elementAt(ContentUris.parseId(uri).toInt())
        val copy = File(context!!.cacheDir, "fonts/$family.ttf")
        if (!copy.exists()) File(FONTS, families.getValue(family)).copyTo(copy)
        // The reader's descriptor, which wraps this one, closes the file; a descriptor's own close
        // reaches into java.io.FileDescriptor, which this JVM does not open to Robolectric.
        return object : ParcelFileDescriptor(open(copy, MODE_READ_ONLY)) {
            override fun close() {}
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.google.android.gms.fonts"
        const val PACKAGE = "com.google.android.gms"

        /** The certificate the provider's package is signed with; res/values/fonts.xml lists it (Base64). */
        val SIGNATURE = Signature("stand-in font provider".toByteArray())

        const val FONTS = "/usr/share/fonts/truetype/dejavu"

        /** The families the provider has, each a font file of [FONTS]; a test may take one away. */
        val families = LinkedHashMap<String, String>()

        /** The phone holds the provider's package, signed with [SIGNATURE], and the provider runs. */
        fun install() {
            families.clear()
            listOf("Roboto", "Open Sans", "Lato", "Noto Sans").forEach { families[it] = "DejaVuSans.ttf" }
            families["Merriweather"] = "DejaVuSerif.ttf"
            val provider = ProviderInfo().apply {
                authority = AUTHORITY
                packageName = PACKAGE
                name = GoogleFonts::class.java.name
                applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
            }
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
                packageName = PACKAGE
                applicationInfo = provider.applicationInfo
                providers = arrayOf(provider)
                signatures = arrayOf(SIGNATURE)
            })
            Robolectric.buildContentProvider(GoogleFonts::class.java).create(provider)
        }
    }
}
