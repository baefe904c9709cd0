/*
 * Checks that a mission's progress update in the Room database reaches only the row matching both
 * word and login. It also checks that inserting the same word for another login, or for kim on
 * another record date, leaves that row unchanged. Every DAO call runs on one background executor
 * thread, and get() hands the query result back to the test thread.
 */
package com.obvelio.tortator.model.database

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.obvelio.tortator.model.database.entity.TortaTorMission
import org.junit.Assert.assertEquals
import java.util.concurrent.Executors
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TortaTorDatabaseTest {
    @Test
    fun progressIsKeptPerWordAndLogin() {
        val dao = TortaTorDatabase.create(RuntimeEnvironment.getApplication()).missionDao()
        // Room refuses the main thread, as the app's callers know
        val rows = Executors.newSingleThreadExecutor().submit<List<TortaTorMission>> {
        dao.insert(TortaTorMission().apply { loginId = "kim"; recordDate = 20261216L; word = "apple" })
        // Sets kim's apple row to continue at "3", with 1500 and repeat 2. The next update names
        // lee, who has no row yet, so the assertions show it changed nothing of kim's.
        dao.updateProgress("3", 1500L, 2, "apple", "kim")
        dao.updateProgress("9", 9L, 9, "apple", "lee")
        // the same word as another login's mission, and as kim's of the next day, keeps kim's row
        dao.insert(TortaTorMission().apply { loginId = "lee"; recordDate = 20261216L; word = "apple" })
        dao.insert(TortaTorMission().apply { loginId = "kim"; recordDate = 20261217L; word = "apple" })
        // Only kim's row for the first record date comes back, still holding the first update's
        // values.
        dao.findByLoginAndDate("kim", 20261216L)
        }.get()
        assertEquals(1, rows.size)
        assertEquals("3", rows[0].continueLno)
        assertEquals(2, rows[0].currentRepeat)
    }
}
