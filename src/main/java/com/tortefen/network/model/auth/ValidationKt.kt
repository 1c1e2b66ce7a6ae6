package com.tortefen.network.model.auth
