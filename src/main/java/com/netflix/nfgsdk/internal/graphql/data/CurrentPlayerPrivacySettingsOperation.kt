/*
 * Builds a GraphQL query with no variables that fetches the current player's privacy settings,
 * each setting an id and a scope, for the Apollo runtime. The runtime sends the text from
 * document(), uses rootField() for the selection set and parses the JSON reply through adapter()
 * into Data, NgpCurrentPlayer, PrivacySettings and Setting in that nesting order. The response
 * classes hold only read-only properties and compare field by field, so two replies with the same
 * content are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerPrivacySettingsOperation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart

class CurrentPlayerPrivacySettingsOperation : Query<CurrentPlayerPrivacySettingsOperation.Data> {
  override fun id(): String = "3ce76884-0a54-4b37-9314-b12c5479619c"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NpgPrivacySetting"

  /**
   * Instances carry no state, so every instance of this class is equal to every other and all
   * share the class's hash code, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun adapter(): Adapter<Data> = CurrentPlayerPrivacySettingsOperation_ResponseAdapter.Data.obj()

  /**
   * The root is typed as the schema's Query type and must carry the same selections that
   * document() asks for, since the runtime walks the reply with this tree.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type)
      .selections(CurrentPlayerSelections.selections)
      .build()

  // The operation has no variables, so nothing is written.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {}

  /**
   * ngpCurrentPlayer is nullable, so a reply without a current player still parses as Data(null);
   * Kotlin's hashCode on null gives 0, so that Data hashes to 0.
   */
  class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpCurrentPlayer != other.ngpCurrentPlayer) return false

      return true
    }

    override fun hashCode(): Int = ngpCurrentPlayer.hashCode()

    override fun toString(): String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
  }

  class NgpCurrentPlayer(
    val privacySettings: PrivacySettings,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpCurrentPlayer) return false

      if (privacySettings != other.privacySettings) return false

      return true
    }

    override fun hashCode(): Int = privacySettings.hashCode()

    override fun toString(): String = "NgpCurrentPlayer(privacySettings=$privacySettings)"
  }

  /**
   * Both the list and its items may be null, so callers must handle a missing list and missing
   * entries separately; list equality compares items in order, so the same settings in another
   * order are not equal.
   */
  class PrivacySettings(
    val settings: List<Setting?>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PrivacySettings) return false

      if (settings != other.settings) return false

      return true
    }

    override fun hashCode(): Int = settings.hashCode()

    override fun toString(): String = "PrivacySettings(settings=$settings)"
  }

  class Setting(
    val id: String,
    val scope: SocialRemoveFriendStart,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Setting) return false

      if (id != other.id) return false
      if (scope != other.scope) return false

      return true
    }

    /**
     * Folds id then scope with the factor 31, so order matters: an id hash of 1 and a scope hash
     * of 2 give 31*1+2 = 33.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + scope.hashCode()
      return result
    }

    override fun toString(): String = "Setting(id=$id, scope=$scope)"
  }

  companion object {
    /**
     * A getter, so the string is produced on each access; its fields must match the selections in
     * rootField() and what the response adapter reads.
     */
    val OPERATION_DOCUMENT: String
      get() = "query NpgPrivacySetting { ngpCurrentPlayer { privacySettings { settings { id scope } } } }"
  }
}
