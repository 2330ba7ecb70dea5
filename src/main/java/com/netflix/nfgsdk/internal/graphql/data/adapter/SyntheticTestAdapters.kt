/*
 * Converts the result of SyntheticAllocationMutation between JSON and Kotlin. AllocationAdapter
 * handles the data object, whose one field is a nullable list of non-null objects, and
 * TestCellAdapter converts each of those objects. TestCellAdapter maps the two required integers
 * testId and cell, and it fails through missingField when either one is absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationMutation
import java.io.IOException

object SyntheticTestAdapters {
    object AllocationAdapter : Adapter<SyntheticAllocationMutation.Data> {
        @JvmField
        val fieldNames = listOf("allocateSyntheticTests")
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyntheticAllocationMutation.Data) {
            writer.name("allocateSyntheticTests")
            // The wrapping order matters. obj() turns TestCellAdapter into an object adapter,
            // list() makes a JSON array of those objects, and nullable() lets the whole array be
            // null but not its elements.
            TestCellAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.allocateSyntheticTests)
        }
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyntheticAllocationMutation.Data {
            var _allocateSyntheticTests: List<SyntheticAllocationMutation.AllocateSyntheticTest>? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // An absent allocateSyntheticTests leaves the list null instead of causing a
                    // failure.
                    0 -> _allocateSyntheticTests = TestCellAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SyntheticAllocationMutation.Data(_allocateSyntheticTests)
        }
    }

    object TestCellAdapter : Adapter<SyntheticAllocationMutation.AllocateSyntheticTest> {
        @JvmField
        val fieldNames = listOf("testId", "cell")
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyntheticAllocationMutation.AllocateSyntheticTest) {
            writer.name("testId")
            // Both fields are plain Ints, written as JSON numbers with no null case.
            IntAdapter.toJson(writer, customScalarAdapters, value.testId)
            writer.name("cell")
            IntAdapter.toJson(writer, customScalarAdapters, value.cell)
        }
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyntheticAllocationMutation.AllocateSyntheticTest {
            var _testId: Int? = null
            var _cell: Int? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // A repeated key overwrites the earlier value, so the last one read wins.
                    0 -> _testId = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _cell = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"testId":7,"cell":2} yields AllocateSyntheticTest(7, 2), while
            // {"testId":7} reaches missingField for cell. When both are absent, testId is the one
            // reported, because the left elvis runs first and throws.
            return SyntheticAllocationMutation.AllocateSyntheticTest(_testId ?: missingField(reader, "testId"), _cell ?: missingField(reader, "cell"))
        }
    }
}
