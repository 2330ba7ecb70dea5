/*
 * Tracks which game controllers are attached and logs a connect or disconnect event for each one.
 * The input listener registered in init calls registerController when a device is added and
 * removeController when one is removed, while scanDevices covers devices that were attached before
 * the listener existed. registerController skips devices without gamepad or joystick sources,
 * probes buttons, axes, vibrator, microphone and gyroscope into ControllerCharacteristics, and
 * stores the connect event under the device id. removeController copies that stored event's fields
 * into the disconnect event. Scanning an id that is already recorded replaces its entry and logs a
 * second connect event.
 */
package com.netflix.nfgsdk.internal.gameplay

import android.content.Context
import android.hardware.Sensor
import android.hardware.input.InputManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ExternalControllerConnected
import com.netflix.cl.model.event.discrete.game.mobile.ExternalControllerDisconnected
import com.netflix.cl.model.game.mobile.ControllerCharacteristics
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Monitors the currently attached external controllers.
 */
class ExternalControllerMonitor(
  context: Context,
  private val sessionIdProvider: () -> String
) {
  /**
   * Keyed by input device id; the stored connect event is what removeController copies, so a
   * device that never passed the filter logs no disconnect.
   */
  private val connectedControllers = mutableMapOf<Int, ExternalControllerConnected>()
  private val listener = object : InputManager.InputDeviceListener {
    override fun onInputDeviceAdded(deviceId: Int) {
      registerController(deviceId)
    }

    override fun onInputDeviceRemoved(deviceId: Int) {
      removeController(deviceId)
    }

    // Changes are ignored, so characteristics stay as they were when the device was added.
    override fun onInputDeviceChanged(deviceId: Int) = Unit
  }

  /**
   * Scans all currently connected controllers and
   * registers them.
   */
  fun scanDevices() {
    // The ids include keyboards, touchscreens and other non-controller devices; registerController
    // filters them out.
    for (id in InputDevice.getDeviceIds()) {
      registerController(id)
    }
  }

  init {
    val inputManager = ContextCompat.getSystemService(context, InputManager::class.java)
    // Callbacks arrive on the main thread; if the service is null, no add or remove is seen and
    // only scanDevices records controllers.
    inputManager?.registerInputDeviceListener(listener, Handler(Looper.getMainLooper()))
  }

  private fun registerController(controllerDeviceId: Int) {
    // The device may already be gone by the time this runs; nothing is recorded then.
    val device = InputDevice.getDevice(controllerDeviceId) ?: return

    // skip if it doesn't support gamepad or joystick
    if ((device.sources and InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD &&
      (device.sources and InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK
    ) {
      return
    }

    val controllerName = device.name
    device.keyCharacterMap

    val hasDpad = run {
      val keyChecks = device.hasKeys(
        KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_DOWN,
        KeyEvent.KEYCODE_DPAD_LEFT,
        KeyEvent.KEYCODE_DPAD_RIGHT
      )

      // A D-pad counts if all four keys map or both hat axes exist, so a pad reporting only HAT_X
      // and HAT_Y still gets true.
      keyChecks.all { it } ||
        (device.getMotionRange(MotionEvent.AXIS_HAT_X) != null &&
          device.getMotionRange(MotionEvent.AXIS_HAT_Y) != null)
    }

    val hasFaceButtons = device.hasKeys(
      KeyEvent.KEYCODE_BUTTON_A,
      KeyEvent.KEYCODE_BUTTON_B,
      KeyEvent.KEYCODE_BUTTON_X,
      KeyEvent.KEYCODE_BUTTON_Y
    ).all { it }

    val hasL1 = device.hasKeys(KeyEvent.KEYCODE_BUTTON_L1).all { it }
    val hasR1 = device.hasKeys(KeyEvent.KEYCODE_BUTTON_R1).all { it }

    // Triggers count whether they report as a button or as an analog axis.
    val hasL2 = device.hasKeys(KeyEvent.KEYCODE_BUTTON_L2).all { it } ||
      device.getMotionRange(MotionEvent.AXIS_LTRIGGER) != null

    val hasR2 = device.hasKeys(KeyEvent.KEYCODE_BUTTON_R2).all { it } ||
      device.getMotionRange(MotionEvent.AXIS_RTRIGGER) != null

    val hasHomeOk = device.hasKeys(KeyEvent.KEYCODE_HOME).all { it } ||
      device.hasKeys(KeyEvent.KEYCODE_BUTTON_MODE).all { it }

    val hasLeftStick = device.getMotionRange(MotionEvent.AXIS_X) != null &&
      device.getMotionRange(MotionEvent.AXIS_Y) != null

    // check the common right stick axis
    val hasRightStick = run {
      // Accepts either Z with RZ or RX with RY.
      val hatChecks = device.getMotionRange(MotionEvent.AXIS_Z) != null &&
        device.getMotionRange(MotionEvent.AXIS_RZ) != null

      // RX with RY is the fallback when Z and RZ are not both present.
      hatChecks || (device.getMotionRange(MotionEvent.AXIS_RX) != null &&
        device.getMotionRange(MotionEvent.AXIS_RY) != null)
    }

    val hasMicrophone =
      device.hasMicrophone()

    // API 31 and later report vibrators through vibratorManager; older versions use the deprecated
    // single vibrator.
    val hasVibrator = if (Build.VERSION.SDK_INT >= 31) {
      device.vibratorManager.vibratorIds.isNotEmpty()
    } else {
      @Suppress("DEPRECATION")
      device.vibrator.hasVibrator()
    }

    // The per-device sensor manager needs API 31, so older devices always report no gyroscope.
    val hasSensor = if (Build.VERSION.SDK_INT >= 31) {
      device.sensorManager.getSensorList(Sensor.TYPE_GYROSCOPE).isNotEmpty()
    } else false

    // Arguments go by position, so this order, not the variable names, decides which field each
    // flag fills.
    val characteristics = ControllerCharacteristics(
      hasFaceButtons,
      hasDpad,
      hasL1,
      hasSensor,
      hasR2,
      hasR1,
      hasRightStick,
      hasVibrator,
      hasLeftStick,
      hasL2,
      hasHomeOk,
      hasMicrophone
    )

    val connectEvent = ExternalControllerConnected(
      characteristics,
      device.productId.toString(),
      controllerName,
      device.controllerNumber.toLong(),
      sessionIdProvider(),
      NetflixPlatformProvider.gameSdkType,
      null
    )

    // A repeat registration overwrites the earlier entry, so removal logs one disconnect.
    connectedControllers[controllerDeviceId] = connectEvent
    Logger.logEvent(connectEvent)
  }

  private fun removeController(deviceId: Int) {
    val connectedState = connectedControllers.remove(deviceId)
    if (connectedState != null) {
      Logger.logEvent(
        ExternalControllerDisconnected(
          connectedState.controllerCharacteristics,
          connectedState.controllerId,
          connectedState.controllerName,
          connectedState.controllerNbr,
          sessionIdProvider(),
          NetflixPlatformProvider.gameSdkType,
          null
        )
      )
    }
  }
}
