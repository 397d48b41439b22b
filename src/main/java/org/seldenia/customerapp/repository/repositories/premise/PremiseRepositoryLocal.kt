package org.seldenia.customerapp.repository.repositories.premise

import app.dao.MultiRpcService
import app.entity.PremiseEntity
import org.seldenia.customerapp.model.Premise

class PremiseRepositoryLocal(
  private val premiseDao: MultiRpcService<PremiseEntity>,
  private val premiseRepositoryLocalMapper: PremiseRepositoryLocalMapper
){
  /**
   * fetxhes premise data from local db
   * @return null if nothing was found, non-null otherwise
   */
  public suspend fun getPremise(id: String): Premise? {
    return (premiseDao.getById(id) as PremiseEntity?)?.let { premiseRepositoryLocalMapper.toPremise(it) }
  }

  /**
   * fetxhes premise data from local db
   * @return null if nothing was found, non-null otherwise
   */
    public suspend fun getAllPremises(ids: List<String>): MutableList<Premise>? {
      // Null from the DAO gives null, not an empty list; callers treat both as nothing cached.
      val response = premiseDao.getByIds(ids) as List<PremiseEntity>?
        ?: return null
      val list = mutableListOf<Premise>()
      // Every entity is mapped, so the result has as many premises as the DAO returned, which need
      // not match the number of ids.
      response.forEach {
        list.add(premiseRepositoryLocalMapper.toPremise(it))
      }
      return list
    }

    /**
     * saves premise to local db
     * @throws Throwable
     */
    public suspend fun savePremise(premise: Premise) {
      premiseDao.insert(arrayOf(premiseRepositoryLocalMapper.toEntity(premise)))
    }

    /**
     * save list of premise to local db
     * @throws Throwable
     */
    public suspend fun savePremises(premises: List<Premise>) {
      val list = mutableListOf<PremiseEntity>()
      premises.forEach {
        list.add(premiseRepositoryLocalMapper.toEntity(it))
      }
      // All entities go in a single call rather than one call per premise; an empty list still
      // calls the DAO with no arguments.
      premiseDao.insert(list.toTypedArray())
    }

}
