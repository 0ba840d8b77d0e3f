/*
 * Implements the sustainability log DAO with Room's statement API: one insert that writes inside a
 * transaction and two queries that read rows back as LiveData lists. The insert adapter is built
 * once in init and reused for every insert, binding an entity's eight fields by position. Both
 * queries prepare their SQL on the connection Room supplies and close it in a finally block. They
 * share readAll, which turns each row into an entity, so both return the same shape and the same
 * newest-first order.
 */
package mu.lakazagri.data.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import mu.lakazagri.data.entity.SustainabilityLogEntity

/**
 * Room DAO over the sustainability_logs table. The insert blocks the calling thread; the queries
 * return LiveData that runs them off the main thread when observed and again whenever the table
 * changes.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SustainabilityLogDao_Impl(
  __db: RoomDatabase,
) : SustainabilityLogDao {
  /**
   * The database that owns the connections used by the insert and both LiveData queries.
   */
  private val __db: RoomDatabase

  /**
   * Holds the insert SQL and the mapping from fields to placeholders; set once in init and shared
   * by every insert call.
   */
  private val __insertAdapterOfSustainabilityLogEntity: EntityInsertAdapter<SustainabilityLogEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSustainabilityLogEntity = object : EntityInsertAdapter<SustainabilityLogEntity>() {
      // An id of 0 becomes NULL through nullif, so SQLite assigns the rowid. OR REPLACE overwrites
      // the entry that has the same id.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `sustainability_logs` (`id`,`date`,`product`,`pesticideUsed`,`quantity`,`practices`,`notes`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SustainabilityLogEntity) {
        // Bound as a plain Long: a value of 0 reaches SQL as 0 and becomes NULL through the
        // placeholder's nullif.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.date)
        statement.bindText(3, entity.product)
        statement.bindText(4, entity.pesticideUsed)
        // quantity is free text in this table, not a number.
        statement.bindText(5, entity.quantity)
        statement.bindText(6, entity.practices)
        statement.bindText(7, entity.notes)
        // Both queries sort and filter on this value, so it decides an entry's place in every
        // list.
        statement.bindLong(8, entity.timestamp)
      }
    }
  }

  /**
   * The flags mean a write (isReadOnly false) run inside a transaction (inTransaction true); the
   * call blocks until the insert commits and returns nothing, so a new rowid is not reported back.
   */
  public override fun insert(log: SustainabilityLogEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSustainabilityLogEntity.insert(_connection, log)
  }

  public override fun getAll(): LiveData<List<SustainabilityLogEntity>> {
    val _sql: String = "SELECT * FROM sustainability_logs ORDER BY timestamp DESC"
    // The table-name array is what makes the LiveData re-query after any write to
    // sustainability_logs, including the insert above; false means the query runs outside a
    // transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("sustainability_logs"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readAll(_stmt)
      } finally {
        // Closing in finally releases the statement even when readAll throws, for example on a
        // missing column.
        _stmt.close()
      }
    }
  }

  public override fun getByDateRange(startDate: Long, endDate: Long): LiveData<List<SustainabilityLogEntity>> {
    // BETWEEN includes both ends: with startDate 100 and endDate 200, rows stamped 100 and 200
    // both appear; if startDate is greater than endDate, the list is empty.
    val _sql: String = "SELECT * FROM sustainability_logs WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp DESC"
    return __db.invalidationTracker.createLiveData(arrayOf("sustainability_logs"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders count from 1 in SQL order, so index 1 is the lower bound and index 2 the
        // upper.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, startDate)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endDate)
        readAll(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Steps through every row of a SELECT * on sustainability_logs and builds one entity per row.
   */
  private fun readAll(_stmt: SQLiteStatement): List<SustainabilityLogEntity> {
    // Indices are looked up by name once, before the loop, so the order of columns in SELECT *
    // does not matter; a missing column throws before any row is read.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
    val _columnIndexOfProduct: Int = getColumnIndexOrThrow(_stmt, "product")
    val _columnIndexOfPesticideUsed: Int = getColumnIndexOrThrow(_stmt, "pesticideUsed")
    val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
    val _columnIndexOfPractices: Int = getColumnIndexOrThrow(_stmt, "practices")
    val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
    val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
    val _result: MutableList<SustainabilityLogEntity> = mutableListOf()
    // step() moves to the next row and returns false after the last one, so an empty result gives
    // an empty list, not null.
    while (_stmt.step()) {
      val _item: SustainabilityLogEntity
      val _tmpId: Long
      _tmpId = _stmt.getLong(_columnIndexOfId)
      val _tmpDate: String
      _tmpDate = _stmt.getText(_columnIndexOfDate)
      val _tmpProduct: String
      _tmpProduct = _stmt.getText(_columnIndexOfProduct)
      val _tmpPesticideUsed: String
      _tmpPesticideUsed = _stmt.getText(_columnIndexOfPesticideUsed)
      val _tmpQuantity: String
      _tmpQuantity = _stmt.getText(_columnIndexOfQuantity)
      val _tmpPractices: String
      _tmpPractices = _stmt.getText(_columnIndexOfPractices)
      val _tmpNotes: String
      _tmpNotes = _stmt.getText(_columnIndexOfNotes)
      val _tmpTimestamp: Long
      _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
      // Arguments are positional and must follow the entity constructor's order: id, date,
      // product, pesticideUsed, quantity, practices, notes, timestamp.
      _item = SustainabilityLogEntity(_tmpId,_tmpDate,_tmpProduct,_tmpPesticideUsed,_tmpQuantity,_tmpPractices,_tmpNotes,_tmpTimestamp)
      _result.add(_item)
    }
    return _result
  }

  public companion object {
    /**
     * Empty: every column maps to a Long or String binding without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
