/*
 * Wraps four untyped mappers behind typed conversions between API responses or request bodies and
 * the models.
 */
package org.seldenia.customerapp.repository.repositories.bankaccount.api

import app.mapper.Mapper
import app.model.Bank
import org.seldenia.customerapp.api.model.body.BankAccountBody
import org.seldenia.customerapp.api.model.response.AccountResponse
import org.seldenia.customerapp.api.model.response.BankAccountResponse
import org.seldenia.customerapp.api.model.response.BankResponse
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.BankAccount

/**
 * The bank-account API conversions; each delegates to its injected mapper and casts the result.
 */
class BankAccountRepositoryApiMapper(
    private val bankAccountMapper: Mapper<BankAccountResponse.Response, Any>,
    private val accountMapper: Mapper<AccountResponse.Response, Any>,
    private val bankAccountBodyMapper: Mapper<BankAccount, Any>,
    private val bankMapper: Mapper<BankResponse.Bank, Any>
) {
    /**
     * The injected mappers return Any, so these casts are the only type check. A mapper that
     * produces another type throws ClassCastException here, at conversion time.
     */
    fun toBankAccount(from: BankAccountResponse.Response): BankAccount = bankAccountMapper.map(from) as BankAccount

    fun toAccount(from: AccountResponse.Response): Account = accountMapper.map(from) as Account

    /**
     * Runs the other way, from model to request body, for sending a bank account.
     */
    fun toBankAccountBody(from: BankAccount): BankAccountBody.BankAccount =
        bankAccountBodyMapper.map(from) as BankAccountBody.BankAccount

    fun toBank(from: BankResponse.Bank): Bank = bankMapper.map(from) as Bank
}
