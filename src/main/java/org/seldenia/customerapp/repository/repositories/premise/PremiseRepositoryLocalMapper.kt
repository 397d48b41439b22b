/*
 * Converts both ways between Premise and its stored entity.
 */
package org.seldenia.customerapp.repository.repositories.premise

import app.entity.PremiseEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Premise

/**
 * Both directions use typed mappers, so neither needs a cast.
 */
class PremiseRepositoryLocalMapper(
    private val premiseToEntity: Mapper<Premise, PremiseEntity>,
    private val entityToPremise: Mapper<PremiseEntity, Premise>
) {

    fun toPremise(entity: PremiseEntity): Premise = entityToPremise.map(entity)

    fun toEntity(premise: Premise): PremiseEntity = premiseToEntity.map(premise)
}
