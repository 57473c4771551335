/*
 * Handles photo files for the camera and gallery flows: it creates a temp JPEG in app storage and
 * records its path in the shared currentPhotoPath, saves a bitmap as a JPEG to the public Pictures
 * folder, and copies a content URI into the cache directory. createImageFile must run before
 * saveMediaToStorage, which reads currentPhotoPath to delete the camera file once the bitmap is
 * written, or returns that path when nothing was written. galleryAddPic asks the media scanner to
 * index a given file.
 */
package ru.welbeno.diary.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import ru.welbeno.diary.ui.activity.currentPhotoPath

object CameraHelper {

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getExternalFilesDir can return null when external storage is unavailable; createTempFile
        // then falls back to the system temp directory.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile appends a unique random part after the prefix, so two calls within the
        // same second still get distinct files.
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            // Sets the shared top-level currentPhotoPath, which saveMediaToStorage reads later.
            currentPhotoPath = absolutePath
        }
    }

    fun galleryAddPic(context: Context, currentPhotoPath: String) {
        // The media scanner indexes the file so gallery apps can list it; the argument must be an
        // absolute file path.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val f = File(currentPhotoPath)
        mediaScanIntent.data = Uri.fromFile(f)
        context.sendBroadcast(mediaScanIntent)
    }

    /**
     * Writes the bitmap as a full-quality JPEG named by the current millisecond time, e.g.
     * 1700000000000.jpg, and returns the saved path.
     */
    fun saveMediaToStorage(context: Context, bitmap: Bitmap): String {
        val filename = "${System.currentTimeMillis()}.jpg"
        L.d("save photo filename $filename")
        L.d("save photo bitmap size = width ${bitmap.width}, height ${bitmap.height},")
        var path = ""
        var fos: OutputStream? = null
        // From Android 10 (API 29) the image goes through MediaStore with a relative path, as
        // scoped storage limits direct writes to the public Pictures folder; older versions write
        // the file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // Built by hand from the filename for primary storage, not read back from
                // imageUri.
                path = "/storage/emulated/0/${Environment.DIRECTORY_PICTURES}/$filename"
                L.d("Environment.DIRECTORY_PICTURES = ${Environment.DIRECTORY_PICTURES}")
                L.d("context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) = ${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}")
                L.d("filename = $filename")
                L.d("path = $path")
                L.d("imageUri = $imageUri")
                L.d("imageUri = ${imageUri?.path}")
                L.d("imageUri isRelative = ${imageUri?.isRelative}")
                L.d("imageUri authority  = ${imageUri?.authority}")
                L.d("imageUri scheme  = ${imageUri?.scheme}")
                // If insert returned null, fos stays null and nothing is written; the camera file
                // is then kept and its path returned.
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            // Below API 29, writing into this public directory needs the storage permission.
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, filename)
            path = image.path
            fos = FileOutputStream(image)
        }
        // use closes the stream even if compress throws; quality 100 is the highest JPEG setting.
        fos?.use {
            L.d("save photo bitmap size = width ${bitmap.width}, height ${bitmap.height},")
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            L.d("save photo complete $it.")
        }
        L.d("path = $path")
        if (fos == null) return currentPhotoPath
        // Once the bitmap has gone to the new location, the temp camera file is deleted; the
        // result of delete is ignored.
        val oldCameraFile = File(currentPhotoPath)
        L.d("oldCameraFile = $oldCameraFile")
        if (oldCameraFile.exists()) {
            oldCameraFile.delete()
        }
        L.d("oldCameraFile = $oldCameraFile")
        return path
    }

    @Throws(UnsupportedEncodingException::class)
    fun getDriveFilePath(context: Context, uri: Uri): String {
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor and get the data.
         */
        val nameIndex = returnCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        val size = returnCursor.getLong(sizeIndex).toString()
        returnCursor.close()
        // URL-encoding keeps the display name a single file name, e.g. "a b/c.jpg" becomes
        // "a+b%2Fc.jpg".
        val file = File(context.cacheDir, URLEncoder.encode(name, "utf-8"))
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val outputStream = FileOutputStream(file)
            // A 1 MiB copy buffer; available() may be 0 for a stream that still has data.
            val bufferSize = 1024 * 1024
            val buffers = ByteArray(bufferSize)
            inputStream!!.use { input ->
                outputStream.use { output ->
                    var read: Int

                    // Copies in chunks of up to 1 MiB until read returns -1 at end of stream.
                    while (input.read(buffers).also { read = it } > 0) {
                        output.write(buffers, 0, read)
                    }

                    output.flush()
                    output.close()

                }
            }
            inputStream.close()

        } catch (e: Exception) {
            // Copy failures are only logged; the path below is still returned, and that file may
            // be partial or absent.
            L.d("Exception ${e.localizedMessage}")
        }

        return file.path

    }

}
