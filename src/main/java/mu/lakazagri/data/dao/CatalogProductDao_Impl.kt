/*
 * Reads and writes catalog_product rows through prepared SQLite statements on the connection that
 * performBlocking supplies. The second and third arguments of performBlocking mark a call as
 * read-only and as transactional: queries pass (true, false) and writes pass (false, true). Both
 * inserts share one adapter, built in init, that binds an entity into the INSERT OR REPLACE
 * statement. Queries map each row back to a CatalogProductEntity by column indices looked up by
 * name. Each statement is closed in a finally block, so a throwing step or getter does not leave
 * it open.
 */
package mu.lakazagri.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import mu.lakazagri.data.entity.CatalogProductEntity

/**
 * Room DAO over the catalog_product table. Writes run inside a transaction and reads do not; every
 * call blocks the calling thread.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CatalogProductDao_Impl(
  __db: RoomDatabase,
) : CatalogProductDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCatalogProductEntity: EntityInsertAdapter<CatalogProductEntity>
  init {
    this.__db = __db
    // Built once and reused by insert and insertAll; bind fills the six placeholders in the column
    // order of the query.
    this.__insertAdapterOfCatalogProductEntity = object : EntityInsertAdapter<CatalogProductEntity>() {
      // An id of 0 is bound as NULL through nullif, so SQLite assigns the next rowid. OR REPLACE
      // deletes a row that clashes on the id and writes the new one in its place.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `catalog_product` (`id`,`name`,`category`,`isCustom`,`isActive`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CatalogProductEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.category)
        // Booleans are stored as 1 or 0.
        val _tmp: Int = if (entity.isCustom) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isActive) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.createdAt)
      }
    }
  }

  /**
   * Returns the rowid of the written row; for an entity with id 0 this is the rowid SQLite
   * assigned.
   */
  public override fun insert(product: CatalogProductEntity): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfCatalogProductEntity.insertAndReturnId(_connection, product)
    _result
  }

  /**
   * All products are written in one transaction, so a failure keeps none of them.
   */
  public override fun insertAll(products: List<CatalogProductEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfCatalogProductEntity.insert(_connection, products)
  }

  public override fun getAll(): List<CatalogProductEntity> {
    // Sorted by category, then by name within a category: Fruit/Mango, Veg/Carrot and Fruit/Banana
    // come back as Banana, Mango, Carrot.
    val _sql: String = "SELECT * FROM catalog_product ORDER BY category, name ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A column missing from the result makes the read throw here rather than read from a wrong
        // index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<CatalogProductEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CatalogProductEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpIsCustom: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          // Any nonzero stored value reads as true.
          _tmpIsCustom = _tmp != 0
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          // Positional arguments in the parameter order of CatalogProductEntity.
          _item = CatalogProductEntity(_tmpId,_tmpName,_tmpCategory,_tmpIsCustom,_tmpIsActive,_tmpCreatedAt)
          _result.add(_item)
        }
        // An empty table gives an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateCategoryByName(name: String, category: String): Int {
    // Every row with exactly this name is updated, not just the first one.
    val _sql: String = "UPDATE catalog_product SET category = ? WHERE name = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholders are bound in SQL order: category first, then name.
        _stmt.bindText(_argIndex, category)
        _argIndex = 2
        _stmt.bindText(_argIndex, name)
        _stmt.step()
        // The number of rows the UPDATE changed; 0 when no product has this name.
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllNames(): List<String> {
    val _sql: String = "SELECT name FROM catalog_product"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Index 0 is the only selected column; with no ORDER BY the names come back in no set
          // order.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun count(): Int {
    val _sql: String = "SELECT COUNT(*) FROM catalog_product"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) yields one row; 0 is the fallback when step finds none.
        if (_stmt.step()) {
          val _tmp: Int
          // The Long count is narrowed to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty: every column maps to a Long, String or Boolean binding without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
