/*
 * Converts LevelizedEstimateResponse.BillPlan to and from a JSON object with accountId and
 * newBudgetAmount. A nullable String adapter and a nullable Double adapter, both taken from Moshi
 * once, read and write the two values. Absent keys leave their fields null and unrecognized keys
 * are skipped, so a partial object still yields a BillPlan.
 */
package org.seldenia.customerapp.api.model.response

/**
 * JSON Adapter for LevelizedEstimateResponse.BillPlan
 */
class LevelizedEstimateResponse_BillPlanJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<LevelizedEstimateResponse.BillPlan>() {
    
    private val options: com.squareup.moshi.JsonReader.Options = 
        com.squareup.moshi.JsonReader.Options.of("accountId", "newBudgetAmount")
    
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = 
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accountId"
        )
    
    /**
     * javaObjectType requests the boxed Double adapter, which accepts JSON null; the primitive
     * double adapter would reject it.
     */
    private val nullableDoubleAdapter: com.squareup.moshi.JsonAdapter<Double?> = 
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "newBudgetAmount"
        )
    
    override fun fromJson(reader: com.squareup.moshi.JsonReader): LevelizedEstimateResponse.BillPlan {
        var accountId: String? = null
        var newBudgetAmount: Double? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountId = nullableStringAdapter.fromJson(reader)
                // A JSON number such as 125.5 becomes the Double 125.5, and JSON null becomes
                // null.
                1 -> newBudgetAmount = nullableDoubleAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        return LevelizedEstimateResponse.BillPlan(accountId, newBudgetAmount)
    }
    
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: LevelizedEstimateResponse.BillPlan?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.name("newBudgetAmount")
        // newBudgetAmount is always written after accountId, so the output key order is fixed
        // whatever the input order was.
        nullableDoubleAdapter.toJson(writer, value.newBudgetAmount)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(LevelizedEstimateResponse.BillPlan)"
}
