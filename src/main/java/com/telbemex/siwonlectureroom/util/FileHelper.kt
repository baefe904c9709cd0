package com.telbemex.siwonlectureroom.util

import java.io.File

object FileHelper {

    /** Deletes the directory with everything below it. */
    fun deleteDirectory(path: String) = File(path).deleteRecursively()
}
