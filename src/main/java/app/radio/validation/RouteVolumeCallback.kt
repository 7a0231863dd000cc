/*
 * Forwards volume changes on media routes to the player service's callback, passing the route's
 * volume as reported; every other route event is received and ignored.
 */
package app.radio.validation

import android.media.MediaRouter
import com.reactnativeradioplayer.RadioPlayerService

/**
 * Callback to receive changes in the external route.
 */
internal class RouteVolumeCallback(
  private val service: RadioPlayerService,
) : MediaRouter.Callback() {
  /**
   * Invoked by MediaRouter for each volume change on a route this callback is registered with.
   */
  override fun onRouteVolumeChanged(
    router: MediaRouter,
    info: MediaRouter.RouteInfo,
  ) {
    // The value is passed unscaled, so its range is that route's own volume scale rather than a
    // fixed one.
    service.callback.callbackVolume(info.volume)
  }

  /**
   * These empty overrides are required because MediaRouter.Callback declares them abstract.
   */
  override fun onRouteAdded(
    router: MediaRouter,
    info: MediaRouter.RouteInfo,
  ) {
    // No-op
  }

  override fun onRouteChanged(
    router: MediaRouter,
    info: MediaRouter.RouteInfo,
  ) {
    // No-op
  }

  override fun onRouteGrouped(
    router: MediaRouter,
    info: MediaRouter.RouteInfo,
    group: MediaRouter.RouteGroup,
    index: Int,
  ) {
    // No-op
  }

  override fun onRouteRemoved(
    router: MediaRouter,
    info: MediaRouter.RouteInfo,
  ) {
    // No-op
  }

  override fun onRouteSelected(
    router: MediaRouter,
    type: Int,
    info: MediaRouter.RouteInfo,
  ) {
    // No-op
  }

  override fun onRouteUnselected(
    router: MediaRouter,
    type: Int,
    info: MediaRouter.RouteInfo,
  ) {
    // No-op
  }

  override fun onRouteUngrouped(
    router: MediaRouter,
    info: MediaRouter.RouteInfo,
    group: MediaRouter.RouteGroup,
  ) {
    // No-op
  }
}
