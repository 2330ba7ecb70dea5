/*
 * Turns allocation results into a testId-to-cell JSON map and adds it to the logger context. If a
 * testId repeats, associate keeps the last cell.
 */
package com.netflix.nfgsdk.internal.allocation

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationMutation
import org.json.JSONObject

internal object TestAllocationReporter {

  @JvmStatic
  fun report(results: List<SyntheticAllocationMutation.AllocateSyntheticTest>) {
    val treatments = results
        .associate {
          it.testId.toString() to it.cell
        }

    Logger.addContext(TestAllocations(JSONObject(treatments)))
  }
}
