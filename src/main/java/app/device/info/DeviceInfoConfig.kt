package app.device.info

/**
 * What DeviceInfoProvider is set up with; it takes no settings yet.
 */
class DeviceInfoConfig
