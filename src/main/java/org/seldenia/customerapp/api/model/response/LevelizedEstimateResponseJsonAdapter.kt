/*
 * Converts LevelizedEstimateResponse to and from a JSON object keyed estimatedLevelizedBillPlan
 * and account. Each key's list goes to its own list adapter, built once from Moshi at construction
 * for BillPlan and AccountResponse elements. fromJson walks the object name by name, stores
 * whichever of the two lists appear, skips anything else and builds the response after endObject.
 * toJson writes both names in a fixed order.
 */
package org.seldenia.customerapp.api.model.response

/**
 * JSON Adapter for LevelizedEstimateResponse
 */
class LevelizedEstimateResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<LevelizedEstimateResponse>() {
    
    /**
     * The order here fixes the indexes that fromJson's when branches match: 0 for the bill plan
     * list and 1 for accounts.
     */
    private val options: com.squareup.moshi.JsonReader.Options = 
        com.squareup.moshi.JsonReader.Options.of("estimatedLevelizedBillPlan", "account")
    
    private val nullableListOfBillPlanAdapter: com.squareup.moshi.JsonAdapter<List<LevelizedEstimateResponse.BillPlan>?> = 
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                LevelizedEstimateResponse.BillPlan::class.java
            ),
            emptySet(),
            "estimatedLevelizedBillPlan"
        )
    
    private val nullableListOfAccountResponseAdapter: com.squareup.moshi.JsonAdapter<List<AccountResponse>?> = 
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                AccountResponse::class.java
            ),
            emptySet(),
            "account"
        )
    
    override fun fromJson(reader: com.squareup.moshi.JsonReader): LevelizedEstimateResponse {
        var estimatedLevelizedBillPlan: List<LevelizedEstimateResponse.BillPlan>? = null
        var account: List<AccountResponse>? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> estimatedLevelizedBillPlan = nullableListOfBillPlanAdapter.fromJson(reader)
                // If a key repeats in the input, the later value overwrites the earlier one.
                1 -> account = nullableListOfAccountResponseAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader is left positioned after this object for
        // any enclosing array or object.
        reader.endObject()
        
        return LevelizedEstimateResponse(estimatedLevelizedBillPlan, account)
    }
    
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: LevelizedEstimateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("estimatedLevelizedBillPlan")
        nullableListOfBillPlanAdapter.toJson(writer, value.estimatedLevelizedBillPlan)
        writer.name("account")
        nullableListOfAccountResponseAdapter.toJson(writer, value.account)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(LevelizedEstimateResponse)"
}
