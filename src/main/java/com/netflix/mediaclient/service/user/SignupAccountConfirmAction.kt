/*
 * Hands signup account confirmation for one flow key to the given workflow, passing the input
 * fields and step callback through unchanged and returning nothing itself.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

suspend fun signupAccountConfirm(
  signupAccountConfirmWorkflow: SignupAccountConfirmWorkflow,
  flowKey: String,
  ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
  callback: UserAgent.NgpSignupStepCallback
) {
  signupAccountConfirmWorkflow.confirmAccount(flowKey, ngpSignupConfirmInputFields, callback)
}
