package me.daldelia.telnovel.data.network.model.entities.events
