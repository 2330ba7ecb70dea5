/*
 * Builds and describes a GraphQL mutation that sends one SyntheticAllocationPayload as $appData
 * and receives a list of testId and cell pairs. AppDataWriter writes the variable,
 * SyntheticTestAdapters.AllocationAdapter reads the reply into Data, and rootField takes its
 * sub-selections from AllocateSyntheticTests.selections, which should mirror QUERY_DOCUMENT.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AppDataWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SyntheticTestAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.AllocateSyntheticTests
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload

/**
 * Equality and hashing depend only on appData, so they follow SyntheticAllocationPayload's own
 * equals and hashCode.
 */
class SyntheticAllocationMutation(
  val appData: SyntheticAllocationPayload
) : Mutation<SyntheticAllocationMutation.Data> {

  override fun id(): String = "361bd861-63c6-41c5-8491-e2b753667534"

  override fun document(): String = QUERY_DOCUMENT

  /**
   * The name matches the operation name inside QUERY_DOCUMENT, not the class name.
   */
  override fun name(): String = "AllocateSyntheticTests"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The whole payload goes to AppDataWriter together with this instance to be written as the
    // appData variable.
    AppDataWriter.write(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = SyntheticTestAdapters.AllocationAdapter.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data", 
        type = MutationType.type
    ).selections(
        selections = AllocateSyntheticTests.selections
    ).build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SyntheticAllocationMutation) return false
    if (appData != other.appData) return false
    return true
  }

  override fun hashCode(): Int = appData.hashCode()

  override fun toString(): String {
    return "SyntheticAllocationMutation(appData=$appData)"
  }

  /**
   * A null list, meaning the reply field was null, stays separate from an empty list. hashCode
   * gives 0 for null through Kotlin's nullable hashCode extension.
   */
  class Data(
    val allocateSyntheticTests: List<AllocateSyntheticTest>?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (allocateSyntheticTests != other.allocateSyntheticTests) return false
      return true
    }

    override fun hashCode(): Int = allocateSyntheticTests.hashCode()

    override fun toString(): String = "Data(allocateSyntheticTests=$allocateSyntheticTests)"
  }

  class AllocateSyntheticTest(
    val testId: Int,
    val cell: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AllocateSyntheticTest) return false
      if (testId != other.testId) return false
      if (cell != other.cell) return false
      return true
    }

    /**
     * Int.hashCode() is the value itself, so testId 2 and cell 5 hash to 2*31+5 = 67.
     */
    override fun hashCode(): Int {
      var result = testId.hashCode()
      result = 31 * result + cell.hashCode()
      return result
    }

    override fun toString(): String = "AllocateSyntheticTest(testId=$testId, cell=$cell)"
  }

  companion object {
    /**
     * A single required input variable, and only testId and cell are selected for each list
     * element.
     */
    val QUERY_DOCUMENT: String
      get() = "mutation AllocateSyntheticTests(\$appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: \$appData) { testId cell } }"
  }
}
