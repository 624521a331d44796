package app.device.info

/**
 * A phone's brand, model and Android version.
 */
class DeviceInfo(val brand: String, val model: String, val osVersion: String)
