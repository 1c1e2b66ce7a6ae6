package app.api

/**
 * The Retrofit service that AppModule.provideCartApi makes on the main API host. It declares no
 * call yet: the cart's calls go through ApiService and GoodsService.
 */
interface TorteFenApi
