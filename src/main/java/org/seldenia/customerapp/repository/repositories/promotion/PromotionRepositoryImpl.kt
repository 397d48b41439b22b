package org.seldenia.customerapp.repository.repositories.promotion

import app.account.session.AccountSession
import app.account.session.Result
import org.seldenia.customerapp.model.BillingAccount
import org.seldenia.customerapp.model.Promotion
import org.seldenia.customerapp.model.ServicePoint

class PromotionRepositoryImpl(
    private val promotionRepositoryApi: PromotionRepositoryApi,
    private val accountSession: AccountSession
) : PromotionRepository {
    /**
     * Holds the unfiltered list from the first successful fetch; filters run on every call so a
     * change of selected account needs no refetch. Failures are never cached, so the next call
     * retries.
     */
    private var cachedPromotions: List<Promotion>? = null


    /**
     * Filters promotions based on the billing account type.
     * Residential accounts receive only promotions marked as residential,
     * while non-residential accounts receive only non-residential promotions.
     */
    private fun filterByBillingType(
        data: List<Promotion>,
        selectedBillingAccount: BillingAccount
    ): List<Promotion> {
        // Residential accounts keep only residential promotions; all others keep only
        // non-residential ones.
        return if (selectedBillingAccount.account.isResidential) {
            data.filter { it.isResidential() }
        } else {
            data.filter { it.isNonResidential() }
        }
    }


    /**
     * Filters promotions based on the customer channel (prepay or traditional).
     * Prepay accounts only get prepay promotions;
     * others only get traditional promotions.
     */
    private fun filterByChannel(
        data: List<Promotion>,
        selectedBillingAccount: BillingAccount
    ): List<Promotion> {
        // Prepay accounts keep only prepay promotions; all others keep only traditional ones.
        return if (selectedBillingAccount.account.isPrepaid) {
            data.filter { it.isPrepay() }
        } else {
            data.filter { it.isTraditional() }
        }
    }


    /**
     * Filters promotions based on the service point flags.
     * Only promotions corresponding to active flags are included.
     */
    private fun filterByServiceFlags(
        data: List<Promotion>,
        selectedBillingAccount: BillingAccount
    ): List<Promotion> {
        // Using a set to avoid duplicates in case multiple flags match conditions
        val filtered = mutableSetOf<Promotion>()

        // Each matching flag adds its promotions; the set drops a promotion tagged both electric
        // and gas that would otherwise appear twice. With no service points, no flag matches and
        // the result is empty.
        if (hasServicePointFlagX(selectedBillingAccount.servicePoint)) {
            filtered.addAll(data.filter { it.isElectric() })
        }

        if (hasServicePointFlagY(selectedBillingAccount.servicePoint)) {
            filtered.addAll(data.filter { it.isGas() })
        }

        if (hasServicePointFlagB(selectedBillingAccount.servicePoint)) {
            filtered.addAll(data.filter { it.isWater() })
        }

        if (hasServicePointFlagA(selectedBillingAccount.servicePoint)) {
            filtered.addAll(data.filter { it.isWasteWater() })
        }

        // Set order follows insertion, so electric promotions come first, then gas, water and
        // wastewater.
        return filtered.toList()
    }

    /**
     * Applies all filtering steps in sequence:
     * 1. Filter by billing type
     * 2. Filter by channel
     * 3. Filter by service flags
     */
    private fun applyFilters(
        data: List<Promotion>,
        selectedBillingAccount: BillingAccount
    ): List<Promotion> {
        // The order of these steps does not change the result, since each is a plain filter; the
        // last step only deduplicates.
        val filteredByBillingType = filterByBillingType(data, selectedBillingAccount)
        val filteredByChannel = filterByChannel(filteredByBillingType, selectedBillingAccount)
        return filterByServiceFlags(filteredByChannel, selectedBillingAccount)


    }

    /**
     * Returns true if any service point is electric
     */
    private fun hasServicePointFlagX(servicePoints: List<ServicePoint>): Boolean {
        // True if at least one service point qualifies; an empty list gives false.
        return servicePoints.any { it.isElectric }
    }

    /**
     * Returns true if any service point is gas
     */
    private fun hasServicePointFlagY(servicePoints: List<ServicePoint>): Boolean {
        return servicePoints.any { it.isGas }
    }

    /**
     * Returns true if any service point is wastewater
     */
    private fun hasServicePointFlagA(servicePoints: List<ServicePoint>): Boolean {
        return servicePoints.any { it.isWastewater }
    }

    /**
     * Returns true if any service point is water
     */
    private fun hasServicePointFlagB(servicePoints: List<ServicePoint>): Boolean {
        return servicePoints.any { it.isWater }
    }

    override suspend fun getPromotionsForAccount(): Result<List<Promotion>> {
        // Fails early without touching the cache or the API when no billing account is selected.
        val selectedBillingAccount = accountSession.getSelectedBillingAccount()
            ?: return Result.Failure(NullPointerException("Current BillingAccount is null"))

        // If data was already fetched, apply filters on cached promotions
        cachedPromotions?.let {
            return Result.Success(applyFilters(it, selectedBillingAccount))
        }

        // Fetch all promotions from the API
        return when (val result = fetchPromotions()) {
            is Result.Success -> {
                // Cache the fetched data
                cachedPromotions = result.body

                // Apply filtering to the freshly fetched promotions
                Result.Success(applyFilters(result.body, selectedBillingAccount))
            }

            is Result.Failure -> {
                // If an error occurred while fetching promotions, propagate the error
                result
            }
        }
    }

    /**
     * Fetches all promotions from the API.
     */
    suspend fun fetchPromotions(): Result<List<Promotion>> {
        return promotionRepositoryApi.getAllPromotions()
    }
}
