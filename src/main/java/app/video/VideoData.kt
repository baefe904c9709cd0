/*
 * Holds one video's identifiers, text, playback URL and a mutable resume position, and flattens
 * them into an Android Parcel. writeToParcel and createFromParcel must agree on field order and
 * types.
 */
package app.video

import android.os.Parcel
import android.os.Parcelable

data class VideoData(
    val cno:String,
    val title:String,
    val detail:String,
    val playbackUrl: String,
    val lessonIdx: String = "",
    val lno: String = "",
    var continueTime:Long = 0,
    val isFree: Boolean = false,
    val playerType: String = ""
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) { // 객체의 직렬화 작업을 수행하는 메소드
        parcel.writeString(cno)        // 사용자 정의 객체의 멤버 변수 정도만큼 회수와 순서를 맞추어 호출
        parcel.writeString(title)
        parcel.writeString(detail)
        parcel.writeString(playbackUrl)
        parcel.writeString(lessonIdx)
        parcel.writeString(lno)
        parcel.writeLong(continueTime)
        // The Boolean is written as 1 or 0, and createFromParcel reads any nonzero int back as
        // true.
        parcel.writeInt(if(isFree) 1 else 0)
        parcel.writeString(playerType)
    }

    companion object CREATOR : Parcelable.Creator<VideoData> {
        /**
         * Reads the fields back in exactly the order they were written; a null string fails its
         * non-null assertion with an exception.
         */
        override fun createFromParcel(parcel: Parcel): VideoData =
            VideoData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<VideoData?> { // 사용자 정의 객체 파라미터에 대해서 배열 메소드를 구현
            return arrayOfNulls(size)
        }
    }

    /**
     * The suffix check is case-sensitive, so "x.ncg" gives true but "x.NCG" gives false.
     */
    val isNcg: Boolean get() = playbackUrl.endsWith(".ncg")
}
