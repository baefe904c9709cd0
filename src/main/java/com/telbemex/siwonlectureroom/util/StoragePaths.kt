/*
 * Turns a storage access framework tree Uri from the external storage provider into a file-system
 * path, and reports on additional storage volumes. Both path functions return an empty string for
 * a null Uri or a Uri from another provider. On Android N and later they map the document id's
 * volume and relative path. Older releases build the path from the app-specific external files
 * directories instead. getSdCardUuid and hasMultipleStorageVolumes read the StorageManager volume
 * list.
 */
package com.telbemex.siwonlectureroom.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import androidx.core.content.ContextCompat

class StoragePaths {

    companion object helper {

        /**
         * On N and later this gives the same result as getDocumentPath; only the pre-N branch
         * appends the download folder name and userId.
         */
        fun getDocumentPathForUser(context: Context, tree: Uri?, userId: String): String {
            if (tree == null) return ""
            return if (DocumentsContract.isDocumentUri(context, tree) &&
                "com.android.externalstorage.documents" == tree.authority
            ) {
                val docId = DocumentsContract.getDocumentId(tree)
                // Document ids have the form volume:relative path. Dropping trailing empty pieces
                // means primary: yields just [primary], which takes the root-only branch below.
                val parts = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                val type = parts[0]
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (type.equals("primary", ignoreCase = true))
                        (if (parts.size > 1) Environment.getExternalStorageDirectory().toString() + "/" + parts[1] + "/"
                         else Environment.getExternalStorageDirectory().toString() + "/")
                    else "storage/${docId.replace(":", "/")}"
                } else {
                    val dirs = ContextCompat.getExternalFilesDirs(context, null)
                    if (dirs.size > 1 && dirs[1] != null) {
                        dirs[1].parent!!.replace("/Android/data/", "")
                            .replace(context.packageName, "") + "/${FileDownloadManager.getFolderName()}/${userId}"
                    } else {
                        dirs[0].parent!!.replace("/Android/data/", "")
                            .replace(context.packageName, "") + "/${FileDownloadManager.getFolderName()}/${userId}"
                    }
                }
            } else ""
        }

        fun getDocumentPath(context: Context, tree: Uri?): String {
            if (tree == null) return ""
            return if (DocumentsContract.isDocumentUri(context, tree) &&
                "com.android.externalstorage.documents" == tree.authority
            ) {
                val docId = DocumentsContract.getDocumentId(tree)
                val parts = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                val type = parts[0]
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // For primary:Lectures the result is the external storage directory plus
                    // /Lectures/. For an id such as ABCD-1234:Music it is storage/ABCD-1234/Music.
                    if (type.equals("primary", ignoreCase = true))
                        (if (parts.size > 1) Environment.getExternalStorageDirectory().toString() + "/" + parts[1] + "/"
                         else Environment.getExternalStorageDirectory().toString() + "/")
                    else "storage/${docId.replace(":", "/")}"
                } else {
                    val dirs = ContextCompat.getExternalFilesDirs(context, null)
                    // Index 1 is used when it exists and is non-null, otherwise index 0. A parent
                    // such as /storage/ABCD-1234/Android/data/<package> loses /Android/data/ and
                    // then the package name, leaving /storage/ABCD-1234.
                    if (dirs.size > 1 && dirs[1] != null) {
                        "${dirs[1].parent!!.replace("/Android/data/", "")
                            .replace(context.packageName, "")}"
                    } else {
                        "${dirs[0].parent!!.replace("/Android/data/", "")
                            .replace(context.packageName, "")}"
                    }
                }
            } else ""
        }

        fun getSdCardUuid(context: Context): String {
            val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val volumes = sm.storageVolumes
                // On N and later the volume at index 1 is the one taken. A list with a single
                // volume, or a null uuid, gives an empty string.
                if (volumes.size > 1) {
                    val vol = volumes[1]
                    return if (vol.uuid != null) vol.uuid!! else ""
                }
                return ""
            }
            // Older releases expose the volume list only through hidden StorageManager methods
            val volumeManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val getVolumeList = volumeManager.javaClass.getMethod("getVolumeList")
            // Returns the uuid of the first volume that is not primary and whose state is mounted,
            // or an empty string when none matches.
            for (volume in getVolumeList.invoke(volumeManager) as Array<*>) {
                val getState = volume!!.javaClass.getMethod("getState")
                val state = getState.invoke(volume) as String
                val isPrimary = volume.javaClass.getMethod("isPrimary")
                if (!(isPrimary.invoke(volume) as Boolean) && state == "mounted") {
                    val getUuid = volume.javaClass.getMethod("getUuid")
                    return getUuid.invoke(volume) as String
                }
            }
            return ""
        }

        fun isSdcardAvailable(context: Context) = hasMultipleStorageVolumes(context)

        fun hasMultipleStorageVolumes(context: Context): Boolean {
            val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val count = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sm.storageVolumes.size
            } else {
                // Entries of getExternalFilesDirs can be null, so only non-null ones are counted.
                // Two usable directories give 2, which returns true.
                ContextCompat.getExternalFilesDirs(context, null).count { it != null }
            }
            return count > 1
        }
    }
}
