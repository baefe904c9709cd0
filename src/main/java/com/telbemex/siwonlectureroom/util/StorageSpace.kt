/*
 * Reports free and total bytes for the primary external storage and for the folder behind
 * FileDownloadManager's root document. It returns -1 when the storage is not mounted or the lookup
 * fails. The root document figures turn the tree Uri into a path with StoragePaths.getDocumentPath
 * and read it with StatFs.
 */
package com.telbemex.siwonlectureroom.util

import android.content.Context
import android.os.Environment
import android.os.StatFs

class StorageSpace {

    companion object helper {

        fun sdcardAvailableSpace(context: Context): Long {
            if (!StoragePaths.hasMultipleStorageVolumes(context)) return -1L
            return try {
                val treeUri = FileDownloadManager.getRootDocument(context)?.uri
                    ?: throw NullPointerException()
                val stat = StatFs("${StoragePaths.getDocumentPath(context, treeUri)}")
                // Bytes are block size times block count; for example, 4096-byte blocks with
                // 1,000,000 free give 4,096,000,000.
                stat.blockSizeLong * stat.availableBlocksLong
            } catch (e: Exception) {
                -1L
            }
        }

        fun availableInternalSpace(): Long {
            if (!isExternalStorageMounted()) return -1L
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            return stat.blockSizeLong * stat.availableBlocksLong
        }

        fun sdcardTotalSpace(context: Context): Long {
            if (!isExternalStorageMounted()) return -1L
            return try {
                val treeUri = FileDownloadManager.getRootDocument(context)?.uri
                    ?: throw NullPointerException()
                val stat = StatFs("${StoragePaths.getDocumentPath(context, treeUri)}")
                stat.blockSizeLong * stat.blockCountLong
            } catch (e: Exception) {
                -1L
            }
        }

        fun totalInternalSpace(): Long {
            if (!isExternalStorageMounted()) return -1L
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            return stat.blockSizeLong * stat.blockCountLong
        }

        private fun isExternalStorageMounted(): Boolean {
            return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        }
    }
}
