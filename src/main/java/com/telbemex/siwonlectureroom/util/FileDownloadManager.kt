/*
 * Downloads lecture videos one after another, and single PDF files, into either a plain user
 * folder on external storage or a user folder inside a document tree the user picked, with
 * progress notifications and download states kept in the local database. downloadLectures and
 * redownload build a queue on a background coroutine and then, on the handler's thread, start its
 * head through startDownload and fetchFile. The network callback passes the streamed body to
 * writeToDisk, which copies it in a coroutine and reports back through DownloadListener. The
 * listener removes the finished head and starts the next one, or retries and skips failed ones
 * through advanceQueue. The queue head stays in the queue while it is downloading and is removed
 * only on success, on cancel, or after the last retry; the flags downloading, paused and
 * retryCount and the fields currentLecture and currentCall are shared by all these paths.
 */
package com.telbemex.siwonlectureroom.util

import com.telbemex.siwonlectureroom.util.AppLogger as LogMgr
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile

import app.obvelio.login.LoginStorage
import app.player.ncg.NcgVideoPlayer

import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Instances come only from createManager, and each instance registers its own cancel receiver.
 */
class FileDownloadManager private constructor(context: Context) {

	/**
	 * Set once in init and used for preferences, database access, toasts, notifications and
	 * broadcasts.
	 */
	private lateinit var context: Context

	// manager
	private var notificationBuilder: NotificationCompat.Builder? = null
	/**
	 * The lecture being fetched; when it was started from the queue it is the same object as the
	 * queue head, so changes to its fileName also show in the queue.
	 */
	private var currentLecture: DownloadLecture? = null
	/**
	 * The in-flight Retrofit call; cancelActive cancels it and clears it.
	 */
	private var currentCall: Call<ResponseBody>? = null
	/**
	 * Set by startDownload and downloadFile, and cleared only when the queue runs empty or a
	 * download finally fails; while it is true, new batches are appended to the queue instead of
	 * replacing it, and cancelActive deletes the partial file.
	 */
	private var downloading = false
	/**
	 * Set by the cancel receiver so that the failure caused by the cancel skips retry counting;
	 * fetchFile clears it for each new call.
	 */
	private var paused = false
	/**
	 * Consecutive failures of the current head; reset when a batch starts, on success and whenever
	 * advanceQueue moves to a different lecture.
	 */
	private var retryCount = 0
	/**
	 * The user folder inside the document tree; prepareDirectories fills it once and then keeps
	 * it, even if the root or the user changes later.
	 */
	private var documentDir: DocumentFile? = null

	// notification
	private var channelId = "DOWNLOAD_CHANNEL_ID"
	private val channelName = "DOWNLOAD_CHANNEL_NAME"
	/**
	 * Replaced for each lecture in startDownload; the same id is used for the progress and
	 * completion notifications, so the second one replaces the first.
	 */
	private var notificationId = 8282

	// download queue
	private val downloadQueue: Queue<DownloadLecture> = LinkedList()

	// storage
	private var userId = ""

	/**
	 * Root of the document tree, loaded from preferences in init or replaced through
	 * setRootDocument.
	 */
	private var rootDocument: DocumentFile? = null


	/**
	 * Handler() binds to the Looper of the thread that builds the manager, so posted toasts,
	 * listener calls and callbacks run on that thread.
	 */
	private val handler = Handler()
	private val listener = DownloadListener()

	/**
	 * Drops the queue head (the running lecture), marks the state as paused and cancels the call
	 * while keeping the rest of the queue. Retrofit then reports the cancelled call as a failure,
	 * and onDownloadFailed sees paused and moves on to the next lecture without counting a retry.
	 */
	private val cancelReceiver: CancelReceiver = object : CancelReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			if (intent != null && intent.action == getActionCancel()) {
				downloadQueue.poll()
				paused = true
				cancelActive(true)
				val updateIntent = Intent(getActionUpdate())
				this@FileDownloadManager.context.sendBroadcast(updateIntent)
			}
		}
	}

	/**
	 * RECEIVER_NOT_EXPORTED still receives the cancel broadcast, because the PendingIntent built
	 * in startDownload comes from this app.
	 */
	init {
		this.context = context
		val cancelReceiverFilter = IntentFilter(ACTION_CANCEL)
		ContextCompat.registerReceiver(
			context,
			cancelReceiver,
			cancelReceiverFilter,
			ContextCompat.RECEIVER_NOT_EXPORTED
		)
		rootDocument = getRootDocument(context)
	}

	/**
	 * Existence check used for non-video files: a file with this name counts as present at any
	 * size. The document folder is searched only when the device has more than one storage volume,
	 * and the plain user folder is searched after it.
	 */
	private fun existsInStorage(fileName: String): Boolean {
		// check document storage
		if (StoragePaths.hasMultipleStorageVolumes(context)) {
			val documentFile = documentDir?.findFile(fileName)
			if (documentFile != null) {
				if (documentFile.exists()) return true
			}
		}

		val destFile = File("$baseDir/$userId", fileName)
		if (destFile.exists()) return true

		return false
	}

	/**
	 * A video counts as complete only when its length equals the expected content length. A copy
	 * with a different length is deleted so that the new write starts clean: with 1,000 bytes
	 * expected and a 600-byte copy on disk, the copy is deleted and the result is false.
	 */
	private fun isCompleteFile(fileName: String, fileSize: Long): Boolean {
		var documentFile: DocumentFile?
		// check document storage, delete incomplete files
		if (StoragePaths.hasMultipleStorageVolumes(context)) {
			documentFile = documentDir?.findFile(fileName)
			if (documentFile != null) {
				if (documentFile.exists()) {
					if (documentFile.length() == fileSize) return true
					else documentFile.delete()
				}
			}
		}

		val destFile = File("$baseDir/$userId", fileName)
		if (destFile.exists()) {
			if (destFile.length() == fileSize) return true
			else destFile.delete()
		}

		return false
	}

	/**
	 * Reports the failure to the caller at once, then stores the lecture with its full path and
	 * the fail state in a coroutine. A row matching cno, lectureSno, userId and fileName is
	 * updated, and a missing row is inserted. The update broadcast goes out without waiting for
	 * that write.
	 */
	private fun failCurrent(callback: DownloadCallback?) {
		val lecture = currentLecture ?: return
		callback?.onResult(false, lecture.cno, lecture.lectureSno)
		lecture.let {
			GlobalScope.launch {
				// 주소풀경로로 변경
				lecture.fileName = toFullPath(lecture.fileName)
				val app = context.applicationContext as TelbeMexApp
				val downloadLectureDao = app.downloadDatabase.downloadLectureDao()

				lecture.downloadState = "download_result_fail"
				LogMgr.d("sigu", "fail = ${lecture.fileName}")

				// 기존데이터 없으면 추가, 있으면 상태 업데이트
				if (downloadLectureDao.getDownloadLecture(it.cno, it.lectureSno, it.userId, it.fileName) == null)
					downloadLectureDao.insertList(lecture)
				else if (downloadLectureDao.getDownloadLecture(it.cno, it.lectureSno, it.userId, it.fileName) != null) downloadLectureDao
					.updateDownloadState(lecture.downloadState, it.cno, it.lectureSno, it.userId, it.fileName)
			}

			val updateIntent = Intent(ACTION_UPDATE)
			context.sendBroadcast(updateIntent)
		}
	}

	/**
	 * Failure step after a failed attempt: it clears the notification, cancels the call, records
	 * the failure, then starts the queue head. With keepRetryCount the head is the same lecture
	 * again (a retry); callers that give up remove the head first and pass false, so the counter
	 * restarts for the next lecture.
	 */
	private fun advanceQueue(callback: DownloadCallback?, keepRetryCount: Boolean) {

		NotificationHelper.cancelNotification(context, notificationId, channelId)

		// The queue is kept when lectures are waiting; when it is already empty, the clearing
		// inside cancelActive does nothing.
		if (downloadQueue.size > 0) cancelActive(true)
		else cancelActive()

		failCurrent(callback)

		if (downloadQueue.size > 0) {
			val next: DownloadLecture = if (keepRetryCount) downloadQueue.peek() else {
				retryCount = 0
				downloadQueue.peek()
			}
			// failCurrent and cancelActive may have turned fileName into a full path, and
			// fetchFile expects a bare name that it joins to the target folder.
			next.fileName = File(next.fileName).name
			startDownload(next, callback)
		} else {
			notificationBuilder = null
			currentLecture = null
			downloading = false
			paused = false
		}
	}

	/**
	 * Cancels the call if it was enqueued. While a download is running it deletes the partly
	 * written file of the current lecture, and it clears the queue unless keepQueue is set. The
	 * flags are not reset here; the failure callback from the cancelled call does that.
	 */
	fun cancelActive(keepQueue: Boolean = false) {
		currentCall?.let {
			if (it.isExecuted) it.cancel()
			currentCall = null
		}
		if (downloading) {
			currentLecture?.let {
				// 전체 경로 아닌 경우 경로에 주소 붙이도록
				it.fileName = toFullPath(it.fileName)
				LogMgr.e("JDH", "다운로드 취소해서 파일 삭제 : fileName = ${it.fileName}")
				deleteFile(it.fileName)
			}
		}
		if (!keepQueue && downloadQueue.size > 0) {
			downloadQueue.clear()
		}
	}

	/**
	 * 다운로드 중지
	 */
	fun stopDownload() {
		// Also empties the queue, because cancelActive runs without keepQueue.
		if (downloading) {
			cancelActive()
			clearNotification()
		}
	}

	/**
	 * 해당 사용자 디렉토리 폴더 삭제
	 */
	fun deleteUserFiles(userId: String) {
		// resolveDir creates the plain folder if needed and returns its path, which is then
		// removed. The document side deletes only plain files, not folders, from the cached
		// documentDir.
		FileHelper.deleteDirectory(resolveDir(userId))

		if (StoragePaths.hasMultipleStorageVolumes(context)) {
			if (documentDir != null) {
				for (file in documentDir!!.listFiles()) { // 해당 디렉토리 내의 파일을 얻는다.
					if (file.isFile) {
						file.delete()
					}
				}
			}
		}
	}

	/**
	 * 해당 파일 삭제
	 */
	fun deleteFile(fileName: String) {
		AppPreferences(context)
		// Paths on the primary emulated volume are deleted directly as files. Any other path is
		// looked up by its last segment in the document folder, and only when a File at that path
		// exists.
		val pathName: String = fileName

		// 주소가 풀로 저장되어 있는 경우는 풀 주소 사용
		if (pathName.startsWith("/storage/emulated/0/")) {

			var filePath = ""
			// 만약 이전버전에서 상대경로로 저장돼있을 경우 절대경로로 변경
			if (pathName.startsWith("/storage/emulated/0/")) filePath =
				pathName else filePath = getUserDirectory(userId) + "/" + pathName

			LogMgr.d("sigu", "delete pathName = $filePath")

			val file = File(filePath)
			if (file.exists()) file.delete()

		} else {
			// 그 외에는 문서 저장소에서 같은 이름의 파일을 찾아 삭제
			val existFile = File(pathName)
			if (existFile.exists()) {
				val file: DocumentFile? = documentDir?.findFile(existFile.name)
				if (file != null) {
					if (file.exists()) file.delete()
				}
			}
		}
	}

	/**
	 * 다운로드 하기
	 */
	fun downloadLectures(
		lectureList: List<DetailLecture>,
		cName: String,
		siteCode: String,
		tno: String,
		person: String,
		personImg: String,
		edate: String,
		callback: DownloadCallback?,
		userId: String,
		rootFile: DocumentFile?
	) {
		// Public entry for a batch, and it must run on the handler's thread because the queue is
		// changed there. Conversion and folder preparation run in a background coroutine, and
		// queue changes are posted back.
		LogMgr.d("JDH", "다운로드 시작 : size = ${lectureList.size}, userId = $userId")

		retryCount = 0
		this.userId = userId


		GlobalScope.launch {

			// 최신 파일경로 반영 및 디렉토리 준비
			setRootDocument(rootFile, userId)
			val newLectures = LinkedList<DownloadLecture>()
			for (lecture in lectureList) {
				try {
					val downloadLecture = DownloadLecture()
					downloadLecture.seqno = lecture.seqno
					downloadLecture.cno = lecture.cno
					downloadLecture.curriculum = lecture.curriculum
					downloadLecture.cname = cName
					downloadLecture.lname = lecture.lname
					downloadLecture.rmin = lecture.rmin
					downloadLecture.rsec = lecture.rsec
					downloadLecture.sample = lecture.sample
					downloadLecture.cate = lecture.cate
					downloadLecture.thumbnail = lecture.thumbnail ?: ""

					downloadLecture.vodlink = lecture.vodlink

					val vodlink = Uri.parse(lecture.vodlink)
					downloadLecture.fileName = vodlink?.lastPathSegment ?: ""
					downloadLecture.siteCode = siteCode
					downloadLecture.lessonIdx = lecture.lessonIdx ?: ""
					downloadLecture.lectureSno = lecture.lectureSno
					downloadLecture.person = person
					downloadLecture.personImg = personImg
					downloadLecture.edate = edate
					downloadLecture.tno = tno
					downloadLecture.userId = userId

					downloadLecture.vodlinkWay = lecture.vodlinkWay
					downloadLecture.downloadState = lecture.downloadState

					// A lecture whose conversion throws is logged and left out; the others are
					// still queued.
					newLectures.offer(downloadLecture)
				} catch (e: Exception) {
					LogMgr.e("JDH", "다운로드 : DetailLecture = $lecture")
					LogMgr.e("JDH", "다운로드 : error = $e")
				}
			}


			// When idle, leftovers are dropped and the new batch replaces the queue. When busy,
			// the batch waits behind the running download, which keeps its head position.
			handler.post {
				if (!downloading) downloadQueue.clear()
				downloadQueue.addAll(newLectures)
				if (downloadQueue.isNotEmpty()) {
					if (!downloading) startDownload(downloadQueue.peek(), callback)
				} else {
					Toast.makeText(context, R.string.download_msg_failed, Toast.LENGTH_SHORT).show()
				}
			}
			// Posted after the queue update, so onFinish runs only once the queue is filled and
			// the first download has started.
			handler.post { // 다운로드 예정된 전체 목록이 추가되면
				callback?.onFinish()
			}
		}
	}

	/**
	 * 재다운로드 하기
	 */
	fun redownload(
		downloadlectureList: List<DownloadLecture>,
		cName: String,
		siteCode: String,
		tno: String,
		person: String,
		personImg: String,
		edate: String,
		callback: DownloadCallback?,
		userId: String
	) {
		// Same flow as downloadLectures, but it reuses existing DownloadLecture rows as they are
		// and does not call setRootDocument, so it relies on the folders already prepared.
		LogMgr.d("JDH", "재다운로드 시작 : size = ${downloadlectureList.size}, userId = $userId")
		LogMgr.d("sigu", "재다운로드 시작 : size = ${downloadlectureList.size}, userId = $userId")

		retryCount = 0
		this.userId = userId

		GlobalScope.launch {
			val newLectures = LinkedList<DownloadLecture>()
			for (i in downloadlectureList.indices) {
				try {
					newLectures.offer(downloadlectureList[i])
				} catch (e: Exception) {
					LogMgr.e("JDH", "다운로드 : error = $e")
				}
			}

			handler.post {
				if (!downloading) downloadQueue.clear()
				downloadQueue.addAll(newLectures)
				if (downloadQueue.isNotEmpty()) {
					if (!downloading) {
						// 파일명만 남기고 다운로드 시작
						val first = downloadQueue.peek()
						// Stored rows hold full paths, while fetchFile needs the bare name; only
						// the head is stripped here, and later heads are stripped when they are
						// started.
						first.fileName = File(first.fileName).name
						startDownload(downloadQueue.peek(), callback)
					}
				} else {
					Toast.makeText(context, R.string.download_msg_failed, Toast.LENGTH_SHORT).show()
				}
			}
			handler.post {
				callback?.onFinish()
			}
		}
	}

	/**
	 * The destination follows the external-storage preference: the document folder path from
	 * StoragePaths, or the plain user folder. The fetch is asynchronous, so the notification built
	 * below exists before any progress post from writeToDisk can run on this thread.
	 */
	private fun startDownload(lecture: DownloadLecture, callback: DownloadCallback?) {
		LogMgr.d("sigu", "start = ${lecture.fileName}")

		currentLecture = lecture

		val isUseDocument = AppPreferences(context).isExternalStorage()
		if (isUseDocument) fetchFile(
			lecture.vodlink,
			StoragePaths.getDocumentPathForUser(context, documentDir?.uri, userId),
			lecture.fileName,
			callback
		)
		else fetchFile(lecture.vodlink, "$baseDir/$userId", lecture.fileName, callback)

		downloading = true

		handler.post {
			// A non-zero retryCount means this start is a retry of the same head, so the restart
			// message is shown.
			if (retryCount > 0) {
				Toast.makeText(context, context.getString(R.string.download_msg_restart), Toast.LENGTH_SHORT).show()
			} else {
				Toast.makeText(context, context.getString(R.string.download_msg_start), Toast.LENGTH_SHORT).show()
			}
		}
		LogMgr.d("JDH", "다운로드 시작~~~")

		// seqno 와 cno 로 노티 id 만들기
		try {
			// seqno and cno are concatenated as strings before parsing: "12" and "345" give 12345.
			// A result that is not numeric or too large for an Int throws; the catch then keeps
			// the previous id and channel.
			notificationId = (lecture.seqno + lecture.cno).toInt()

			// 강의명으로 채널 id 설정
			currentLecture?.lname?.let { channelId = it }
		} catch (e: Exception) { }

		val title = currentLecture?.lname ?: ""
		val cancelText = context.getString(R.string.title_download_list_cancel)

		val cancelIntent = Intent(ACTION_CANCEL)
		// Every notification uses the same request code and action, so any cancel button sends the
		// same broadcast to cancelReceiver.
		val cancelPendingIntent = PendingIntent.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE)

		notificationBuilder = NotificationHelper.showProgressNotification(
			context, title, channelId, channelName, notificationId,
			cancelText, cancelPendingIntent
		)
	}

	/**
	 * 단일 파일 다운로드
	 */
	fun downloadFile(linkUrl: String, fileName: String, userId: String, callback: DownloadCallback?) {
		// Downloads one file outside the queue and without currentLecture, and onFinish is posted
		// before the request starts. Success goes through the non-video branch only when fileName
		// ends with "pdf"; any other name goes through the queue branch.
		LogMgr.d("sigu", "start = $fileName")

		this.userId = userId
		handler.post { callback?.onFinish() }

		val isUseDocument = AppPreferences(context).isExternalStorage()
		if (isUseDocument) fetchFile(
			linkUrl,
			StoragePaths.getDocumentPathForUser(context, documentDir?.uri, this.userId),
			fileName,
			callback
		)
		else fetchFile(linkUrl, "$baseDir/${this.userId}", fileName, callback)

		downloading = true

		handler.post {
			if (retryCount > 0) {
				Toast.makeText(context, context.getString(R.string.download_msg_restart), Toast.LENGTH_SHORT).show()
			} else {
				Toast.makeText(context, context.getString(R.string.download_msg_start), Toast.LENGTH_SHORT).show()
			}
		}
	}

	/**
	 * Each call builds a new Retrofit client. A timeout of 0 leaves OkHttp's default timeouts in
	 * place, and debug logging is off.
	 */
	private fun fetchFile(url: String, path: String, fileName: String, callback: DownloadCallback?) {
		// 실제 주소는 @Url 로 전달되므로 기본 주소는 형식상 값
		val retrofit = createRetrofit(false, "http://base.url.com", 0)
		val downloadService = retrofit.create(FileDownloadService::class.java)

		currentCall = downloadService.downloadStream(url)
		paused = false

		currentCall?.enqueue(object : Callback<ResponseBody> {
			override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
				// Retrofit on Android delivers these callbacks on the main thread, so the listener
				// runs there while onError is posted through the handler.
				listener.onDownloadFailed(callback)
				handler.post {
					callback?.onError(
						"DownloadFail > FileDownloadManager - fileDownload - onFailure > $url / $path / $fileName / ${t?.localizedMessage ?: ""} "
					)
				}
			}

			override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
				if (response == null)  {
					listener.onDownloadFailed(callback)
					handler.post {
						callback?.onError("DownloadFail > FileDownloadManager - fileDownload - onResponse : response is null > $url / $path / $fileName")
					}
				}
				else if (!response.isSuccessful) {
					listener.onDownloadFailed(callback)
					handler.post {
						callback?.onError("DownloadFail > FileDownloadManager - fileDownload - onResponse : response is not successful > $url / $path / $fileName")
					}
				} else {
					// Only a successful response reaches the disk; the body is streamed because of
					// @Streaming, so it must be read and closed by writeToDisk.
					writeToDisk(path, fileName, response.body(), callback)
				}
			}
		})
	}

	/**
	 * 다운로드용 Retrofit 생성
	 */
	private fun createRetrofit(debug: Boolean, url: String, timeout: Long): Retrofit {
		val clientBuilder: OkHttpClient.Builder = if (debug) {
			val headerInterceptor = HttpLoggingInterceptor()
			headerInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS)
			val bodyInterceptor = HttpLoggingInterceptor()
			bodyInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
			if (timeout > 0) {
				OkHttpClient.Builder().apply {
					addInterceptor(headerInterceptor)
					addInterceptor(bodyInterceptor)
					connectTimeout(timeout, TimeUnit.SECONDS)
					readTimeout(timeout, TimeUnit.SECONDS)
					writeTimeout(timeout, TimeUnit.SECONDS)
				}
			} else {
				OkHttpClient.Builder().addInterceptor(headerInterceptor).addInterceptor(bodyInterceptor)
			}
		} else if (timeout > 0) {
			OkHttpClient.Builder().apply {
				connectTimeout(timeout, TimeUnit.SECONDS)
				readTimeout(timeout, TimeUnit.SECONDS)
				writeTimeout(timeout, TimeUnit.SECONDS)
			}
		} else {
			OkHttpClient.Builder()
		}

		return Retrofit.Builder().apply {
			baseUrl(url)
			client(clientBuilder.build())
			addConverterFactory(ScalarsConverterFactory.create())
			addConverterFactory(GsonConverterFactory.create())
		}.build()
	}


	/**
	 * Copies the body in a background coroutine. Names that do not end with "pdf" are treated as
	 * videos: they must match the content length to count as already present, and they are created
	 * with a video MIME type. Listener calls are posted to the handler.
	 */
	private fun writeToDisk(path: String, fileName: String, body: ResponseBody?, callback: DownloadCallback?) {
		if (body == null) {
			handler.post {
				listener.onDownloadFailed(callback)
				callback?.onError("DownloadFail > FileDownloadManager - writeToDisk : body is null > $path / $fileName")
			}
			return
		}

		GlobalScope.launch {
			val destFile = File(path, fileName)
			var outputStream: OutputStream? = null
			var inputStream: InputStream? = null
			var documentFile: DocumentFile? = null

			try {
				val buffer = ByteArray(4096)
				val fileSize: Long = body.contentLength()
				var fileSizeDownloaded: Long = 0
				// The test is on the plain suffix, so any name ending in "pdf" counts as a
				// document.
				val checkSameFile = !fileName.endsWith("pdf")

				val hasFile =
					if (checkSameFile) isCompleteFile(fileName, fileSize) else existsInStorage(fileName)
				LogMgr.w("sigu", "hasFile = $hasFile")
				LogMgr.w("JDH", "hasFile = $hasFile")


				// 기존 파일 존재하는 경우 무시
				if (hasFile) {
					// An existing file finishes as a success with hasFile true, and the body is
					// closed without being read.
					handler.post {
						listener.onDownloadComplete(hasFile, checkSameFile, callback)
						recordDownload(path, fileName, fileSize, "다운로드되어있는파일")
					}
					body.close()
					return@launch
				} else {
					// The document entry is created whenever documentDir exists, even when the
					// plain-file path is used. If it is missing in document mode, the IOException
					// below turns it into a normal failure.
					documentFile = if (checkSameFile) documentDir?.createFile("video/ncg", fileName) else documentDir?.createFile(
						"application/octet-stream",
						fileName
					)
				}

				inputStream = body.byteStream()
				val app = AppPreferences(context)
				val useDocument = app.isExternalStorage()
				if (!useDocument) outputStream = FileOutputStream(destFile)
				else {
					val documentUri = documentFile?.uri
					val documentResolver = context.contentResolver
					outputStream = documentResolver.openOutputStream(documentUri ?: throw IOException("Document folder is not available"))
				}

				val timer = System.currentTimeMillis()
				var timerIteration = 1

				while (true) {
					// Elapsed time is measured before each read, and a progress update is posted
					// once it passes the next whole second. After a 2.5-second stall, two chunks
					// in a row each post one update until the counter catches up.
					val currentTime = System.currentTimeMillis() - timer

					val datafromInputStream: Int = inputStream!!.read(buffer)
					if (datafromInputStream == -1) break

					outputStream?.write(buffer, 0, datafromInputStream)
					fileSizeDownloaded += datafromInputStream.toLong()

					// 1초에 한번씩 진행률 갱신
					if (currentTime > 1000 * timerIteration) {
						handler.post { listener.onProgress(fileSizeDownloaded, fileSize) }
						timerIteration += 1
					}
				}

				outputStream?.flush()
				inputStream.close()
				outputStream?.close()

				handler.post {
					listener.onDownloadComplete(false, checkSameFile, callback)
					recordDownload(path, fileName, fileSize, "다운로드받은파일")
				}
			} catch (e: IOException) {
				e.printStackTrace()

				inputStream?.close()
				outputStream?.close()

				handler.post {
					listener.onDownloadFailed(callback)
					callback?.onError("DownloadFail > FileDownloadManager - writeToDisk - file write exception > $path / $fileName / ${e.localizedMessage}")
				}
			}
		}
	}

	/**
	 * 다운로드 정보 로컬디비 적재
	 */
	private fun recordDownload(
		path: String,
		fileName: String,
		fileSize: Long,
		additional: String
	) {
		// Passes path, name, size, the label and the current userId to the application object;
		// this runs for both downloaded and already present files.
		val app = context.applicationContext as TelbeMexApp
		app.logDownloadFailure(path, fileName, fileSize, additional, userId)
	}

	/**
	 * Returns the plain folder path whatever the storage preference; the preparation only makes
	 * sure the folders exist.
	 */
	private fun resolveDir(dirName: String): String {
		prepareDirectories(dirName)
		AppPreferences(context)
		return "$baseDir/$dirName"
	}

	/**
	 * documentDir keeps its first value, so a new root affects the document folder only while
	 * documentDir is still null.
	 */
	fun setRootDocument(documentFile: DocumentFile?, userId: String) {
		rootDocument = documentFile
		prepareDirectories(userId)
	}

	/**
	 * In document mode it finds or creates the base folder and then the user folder under the
	 * root, searching again after each create, and caches the result once. Without a root,
	 * documentDir stays null. In plain mode, mkdir on the parent first lets mkdir create the user
	 * folder.
	 */
	private fun prepareDirectories(userId: String) {
		val app = AppPreferences(context)
		val useExternal = app.isExternalStorage()
		if (useExternal) {
			if (documentDir == null) {
				val baseFolder = rootDocument?.findFile(FOLDER_NAME)
				if (baseFolder == null || !baseFolder.exists()) rootDocument?.createDirectory(
					FOLDER_NAME
				)
				val newBaseDocument = rootDocument?.findFile(FOLDER_NAME)
				val userFolder = newBaseDocument?.findFile(userId)
				if (userFolder == null || !userFolder.exists()) newBaseDocument?.createDirectory(
					userId
				)
				documentDir = newBaseDocument?.findFile(userId)
			}
		} else {
			val destParent = File(baseDir)
			if (!destParent.exists()) destParent.mkdir()
			val destDir = File("$baseDir/$userId")
			if (!destDir.exists()) destDir.mkdir()
		}
	}

	/**
	 * Names that already start with "/storage/" or "storage/" are returned unchanged; others get
	 * the user directory prefix. In plain mode, "abc.mp4" becomes "$baseDir/<userId>/abc.mp4".
	 * Both branches build the same string, because getUserDirectory chooses the storage itself.
	 */
	internal fun toFullPath(fullPath: String, userId: String = this.userId): String {
		val app = AppPreferences(context)
		val useDocument = app.isExternalStorage()
		var path = fullPath

		if (!path.startsWith("/storage/") && !path.startsWith("storage/")) {
			if (useDocument) {
				// documentDir 사용
				LogMgr.d("sigu", "path_external = ${getUserDirectory(userId)}/$path")
				path = "${getUserDirectory(userId)}/$path"
			} else {
				LogMgr.d("sigu", "path_inner = ${getUserDirectory(userId)}/$path")
				path = "${getUserDirectory(userId)}/$path"
			}
		}

		return path
	}

	/**
	 * 사용자 디렉토리 반환
	 */
	fun getUserDirectory(userId: String): String {
		prepareDirectories(userId)
		val app = AppPreferences(context)
		val useExternal = app.isExternalStorage()

		var userDirectory = "$baseDir/$userId"

		if (useExternal) {
			userDirectory = StoragePaths.getDocumentPathForUser(context, documentDir?.uri, userId)
		}

		return userDirectory
	}

	/**
	 * 해당 파일명으로 등록된 파일명 검색
	 */
	fun findDownloadedFileName(cno: String, lectureSno: String, userId: String, simpleFileName: String): String? {
		val app = context.applicationContext as TelbeMexApp
		val downloadLecture = app.downloadDatabase.downloadLectureDao()
			.getDownloadLecturebySimpleName(cno, lectureSno, userId, simpleFileName)
		return downloadLecture?.fileName
	}

	/**
	 * 현재 저장소에서 존재하는 파일 경로 반환
	 */
	fun findLocalFile(fileName: String, userId: String): String {
		var pathResult = ""

		if (StoragePaths.hasMultipleStorageVolumes(context)) {
			val documentFile = documentDir?.findFile(fileName)
			if (documentFile != null) {
				if (documentFile.exists()) {
					LogMgr.e("sigu", "find sd")
					pathResult = "${StoragePaths.getDocumentPathForUser(
						context,
						documentDir?.uri,
						userId
					)}${File.separator}$fileName"
					return pathResult
				}
			}
		}

		val destFile = File("$baseDir/$userId", fileName)
		if (destFile.exists()) {
			LogMgr.e("sigu", "find inner")
			return "$baseDir/$userId/$fileName"
		}

		return pathResult
	}

	private fun clearNotification() {
		NotificationHelper.cancelNotification(context, notificationId, channelId)
		notificationBuilder = null
	}

	/**
	 * Throws when no root is set; call hasRootDocument first.
	 */
	fun getRootDocument(): DocumentFile = rootDocument!!

	fun hasRootDocument(): Boolean = rootDocument != null

	fun isDownloading(): Boolean = downloading

	/**
	 * 다운로드 콜백 인터페이스
	 */
	interface DownloadCallback {
		fun onError(error: String)
		fun onFinish()
		fun onResult(result: Boolean, cno: String, lectureSno: String)
	}

	/**
	 * Abstract only so that the manager can supply its handler as an anonymous object.
	 */
	abstract class CancelReceiver : BroadcastReceiver()

	interface FileDownloadService {
		@GET
		@Streaming
		fun downloadStream(@Url url: String): Call<ResponseBody>
	}

	/**
	 * Inner class so that it can read and change the manager's queue, flags and notification
	 * state; it is called on the handler's thread or from Retrofit's main-thread callbacks.
	 */
	inner class DownloadListener {
		/**
		 * finishedCheckSameFile is true when the file already existed, and checkSameFile is true
		 * for videos. For videos it removes the finished head, replaces the progress notification
		 * with a completion one, saves the result in a coroutine, reports success, then starts the
		 * next head or ends the session.
		 */
		fun onDownloadComplete(finishedCheckSameFile: Boolean, checkSameFile: Boolean, callback: DownloadCallback?) {
			LogMgr.e("sigu", "onDownloadComplete = $finishedCheckSameFile / $checkSameFile")

			// checkSameFile > false = 교재파일(pdf)
			// checkSameFile > true = 강의 영상
			if (!checkSameFile) {
				callback?.onResult(true, "", "")
				downloading = false

				Toast.makeText(context, R.string.download_msg_complete, Toast.LENGTH_SHORT).show()
			}
			// 강의
			else {
				// 재시도 체크용 변수 초기화
				NotificationHelper.cancelNotification(context, notificationId, channelId)
				notificationBuilder = null

				retryCount = 0

				if (downloadQueue.size > 0) downloadQueue.poll()

				LogMgr.i("JDH", "다운로드 완료 : queue size = ${downloadQueue.size}")

				currentLecture?.let {
					val lname = it.lname
					val title = context.getString(R.string.complete_download)

					NotificationHelper.showNotification(
						context,
						lname,
						title,
						channelId,
						channelName,
						notificationId,
						null
					)

					// This list-update action differs from ACTION_UPDATE, which is sent after the
					// database write.
					val updateList = Intent("obvelio.rectureroom.action.DOWNLOD_UPDATE")
					context.sendBroadcast(updateList)

					GlobalScope.launch {

						// The bare name is kept for the database lookup, because fileName is
						// turned into a full path just below.
						val vodlink = it.fileName
						// 주소풀경로로 변경
						it.fileName = toFullPath(it.fileName)

						val app = context.applicationContext as TelbeMexApp

						val downloadLectureDao = app.downloadDatabase.downloadLectureDao()

						it.downloadState = "download_result_ok"
						LogMgr.d("sigu", "success = ${it.fileName}")

						val downloadLecture: DownloadLecture?
						downloadLecture =
							downloadLectureDao.getDownloadLecturebySimpleName(it.cno, it.lectureSno, it.userId, vodlink)

						// 기존데이터 없으면 추가
						if (downloadLecture == null) {
							LogMgr.d("sigu", "insertDB")

							// 이미 받아져 있던 파일이면 현재 저장소의 파일 경로로 변경
							if (finishedCheckSameFile) {
								LogMgr.e("sigu", "insertDB - already = ${it.fileName}")

								val uri = Uri.parse(it.fileName)
								val filename = uri.lastPathSegment

								if (filename != null) {
									it.fileName = findLocalFile(filename, it.userId)

									LogMgr.e("sigu", "insertDB - change = ${it.fileName}")
								}
							}

							downloadLectureDao.insertList(it)

							// NCG 라이선스 처리
							val fileFullPath = it.fileName
							// Uses an empty token when there is no stored login; the license check
							// runs only for newly inserted rows.
							val token = LoginStorage.getLoginData(app.applicationContext)?.loginToken ?: ""
							val lessonIdx = it.lessonIdx
							NcgVideoPlayer.verifyLicense(fileFullPath, token, lessonIdx)
						}
						// 기존데이터 있으면서 성공이면 무시
						else if (finishedCheckSameFile && downloadLecture.downloadState == "download_result_ok") {
							LogMgr.d("sigu", "has file && download success")
						}
						// 그 외에는 업데이트
						else {
							LogMgr.d(
								"sigu",
								"no file or no success - ${it.downloadState}, ${it.cno}, ${it.lectureSno}, ${it.userId}, ${it.fileName}"
							)
							downloadLectureDao.updateDownloadStateWithFilename(
								it.downloadState,
								it.cno,
								it.lectureSno,
								it.userId,
								it.fileName
							)
						}

						val updateIntent = Intent(ACTION_UPDATE)
						context.sendBroadcast(updateIntent)
					}
					// Runs before the coroutine's database write completes.
					callback?.onResult(true, it.cno, it.lectureSno)
				}

				// 다음 강의 시작
				if (downloadQueue.size > 0) {
					val updatedNext = downloadQueue.peek()

					updatedNext.fileName = File(updatedNext.fileName).name
					startDownload(updatedNext, callback)

				} else {
					downloading = false

					Toast.makeText(context, R.string.download_msg_complete, Toast.LENGTH_SHORT).show()
				}
			}
		}

		/**
		 * A lecture gets at most three attempts. Failures one and two raise retryCount to 1 and 2
		 * and retry the same head; the third raises it to 3, removes the head and moves on with
		 * the counter reset. Each failed attempt also records a failure through failCurrent. With
		 * an empty queue, as for downloadFile, there is no retry and the session ends.
		 */
		fun onDownloadFailed(callback: DownloadCallback?) {
			LogMgr.e("JDH", " 다운로드 실패")

			if (!paused) {
				if (retryCount <= 2 && downloadQueue.size > 0) {
					++retryCount

					// 에러 발생 시 재요청 2회로 제한
					if (retryCount >= 3) {
						downloadQueue.poll()
						advanceQueue(callback, false)
					}
					else advanceQueue(callback, true)
				} else {
					NotificationHelper.cancelNotification(context, notificationId, channelId)
					cancelActive()
					failCurrent(callback)
					notificationBuilder = null
					currentLecture = null
					downloading = false
					paused = false
				}
			} else if (downloadQueue.size > 0) {
				advanceQueue(callback, false)
			} else {
				NotificationHelper.cancelNotification(context, notificationId, channelId)
				cancelActive()
				failCurrent(callback)
				notificationBuilder = null
				currentLecture = null
				downloading = false
				paused = false
			}
		}

		/**
		 * Percent of the expected length: 2,500,000 of 10,000,000 bytes gives 25. Nothing happens
		 * when no progress notification exists.
		 */
		fun onProgress(current: Long, total: Long) {
			notificationBuilder?.let {
				val progress = (current * 100 / total).toInt()
				NotificationHelper.updateProgress(context, it, notificationId, progress)
			}
		}
	}

	companion object {
		/**
		 * Each call creates a new manager and registers a new cancel receiver.
		 */
		fun createManager(context: Context): FileDownloadManager {
			return FileDownloadManager(context)
		}

		private const val FOLDER_NAME = ".ObvelioLectureRoom"
		/**
		 * A hidden folder, because of the leading dot, at the root of external storage; each
		 * user's files go in a subfolder named by userId.
		 */
		private val baseDir: String = "${Environment.getExternalStorageDirectory().absolutePath}/$FOLDER_NAME"

		/**
		 * Used both by the notification's PendingIntent and by the receiver's filter and action
		 * check.
		 */
		private const val ACTION_CANCEL = "action.obvelio.rectureroom.download.cancel"
		fun getActionCancel(): String = ACTION_CANCEL

		private const val ACTION_UPDATE = "action.obvelio.rectureroom.download.update"
		fun getActionUpdate(): String = ACTION_UPDATE

		fun getFolderName(): String = FOLDER_NAME

		/**
		 * Returns null when no tree URI is saved in preferences; otherwise it wraps the saved URI
		 * with DocumentFile.fromTreeUri.
		 */
		fun getRootDocument(context: Context): DocumentFile? {
			val app = AppPreferences(context)
			val rootUri = app.getDocumentFileUri()
			var rootFile: DocumentFile? = null
			if (!rootUri.isNullOrEmpty()) Uri.parse(app.getDocumentFileUri())?.let {
				rootFile = DocumentFile.fromTreeUri(context, it)
			}

			return rootFile
		}
	}
}
